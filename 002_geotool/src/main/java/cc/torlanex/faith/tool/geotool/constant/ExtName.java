/*
 * Holds file-suffix constants for WKT, GeoJSON (".json" and ".geojson"), shapefile, KML and KMZ,
 * each in a dotted form and a bare form.
 */
package cc.torlanex.faith.tool.geotool.constant;

public final class ExtName {

    /**
     * wkt文件后缀
     */
    public static final String WKT = ".wkt";

    /**
     * Bare forms drop the leading dot, e.g. "wkt" versus ".wkt", for matching an extension taken
     * without its separator.
     */
    public static final String SIMPLE_WKT = "wkt";

    /**
     * geojson 文件后缀
     */
    public static final String JSON = ".json";

    public static final String SIMPLE_SON = "json";

    /**
     * geojson 文件后缀
     */
    public static final String GEOJSON = ".geojson";

    public static final String SIMPLE_GEOJSON = "geojson";

    /**
     * shp 文件后缀
     */
    public static final String SHP = ".shp";

    public static final String SIMPLE_SHP = "shp";

    /**
     * kml 文件后缀
     */
    public static final String KML = ".kml";

    public static final String SIMPLE_KML = "kml";

    /**
     * kmz 文件后缀
     */
    public static final String KMZ = ".kmz";

    public static final String SIMPLE_KMZ = "kmz";

}
