/* Stand-in for GeoTools, which the package registries here do not serve: only what 002_geotool calls. */
package org.geotools.data.simple;

import java.io.IOException;

/**
 * Features read from a data store.
 */
public interface SimpleFeatureSource {

    SimpleFeatureCollection getFeatures() throws IOException;
}
