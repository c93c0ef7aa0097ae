/* Stand-in for GeoTools, which the package registries here do not serve: only what 002_geotool calls. */
package org.geotools.data;

import java.io.File;
import java.io.IOException;

import org.geotools.data.shapefile.ShapefileDataStore;

/**
 * Finds the data store for a file by its extension; shapefiles (.shp) alone are known.
 */
public final class FileDataStoreFinder {

    private FileDataStoreFinder() {
    }

    /**
     * @return the store, or null when no store reads the file
     */
    public static FileDataStore getDataStore(File file) throws IOException {
        if (!file.getName().toLowerCase().endsWith(".shp")) {
            return null;
        }
        return new ShapefileDataStore(file.toURI().toURL());
    }
}
