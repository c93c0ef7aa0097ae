package cc.torlanex.faith.tool.geotool.enums;

/**
 * GeoJSON object types that the conversions accept, by their GeoJSON "type" name.
 */
public enum GeoJsonType {

    FEATURE_COLLECTION("FeatureCollection"),

    FEATURE("Feature");

    private final String name;

    GeoJsonType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
