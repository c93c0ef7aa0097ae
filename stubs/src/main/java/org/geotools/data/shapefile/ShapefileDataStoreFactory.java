/* Stand-in for GeoTools, which the package registries here do not serve: only what 002_geotool calls. */
package org.geotools.data.shapefile;

import java.io.Serializable;
import java.net.URL;
import java.util.Map;

/**
 * Makes shapefile stores from parameters.
 */
public class ShapefileDataStoreFactory {

    /**
     * The .shp file's URL
     */
    public static final Param URLP = new Param("url");

    /**
     * Accepted; no spatial index (.qix) is written
     */
    public static final Param CREATE_SPATIAL_INDEX = new Param("create spatial index");

    /**
     * A parameter's key.
     */
    public static class Param {
        public final String key;

        public Param(String key) {
            this.key = key;
        }
    }

    public ShapefileDataStore createNewDataStore(Map<String, Serializable> params) {
        return new ShapefileDataStore((URL) params.get(URLP.key));
    }
}
