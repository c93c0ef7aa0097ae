/*
 * GeoJSON member names for the features list, type and geometry.
 */
package cc.torlanex.faith.tool.geotool.pool;

public interface GeoJsonPool {

    String FEATURES = "features";

    String TYPE = "type";

    String GEOMETRY = "geometry";
}
