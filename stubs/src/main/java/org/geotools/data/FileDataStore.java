/* Stand-in for GeoTools, which the package registries here do not serve: only what 002_geotool calls. */
package org.geotools.data;

import java.io.IOException;

import org.geotools.data.simple.SimpleFeatureSource;

/**
 * A data store over one file holding one feature type.
 */
public interface FileDataStore {

    SimpleFeatureSource getFeatureSource() throws IOException;

    /**
     * Releases what the store holds open.
     */
    void dispose();
}
