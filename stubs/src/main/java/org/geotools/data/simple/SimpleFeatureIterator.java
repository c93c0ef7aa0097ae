/* Stand-in for GeoTools, which the package registries here do not serve: only what 002_geotool calls. */
package org.geotools.data.simple;

import org.opengis.feature.simple.SimpleFeature;

/**
 * Iterates the features of a collection.
 */
public interface SimpleFeatureIterator extends AutoCloseable {

    boolean hasNext();

    SimpleFeature next();

    @Override
    void close();
}
