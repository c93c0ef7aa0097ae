/* Stand-in for GeoTools, which the package registries here do not serve: only what 002_geotool calls. */
package org.geotools.data.simple;

import org.opengis.feature.simple.SimpleFeatureType;

/**
 * Features of one type.
 */
public interface SimpleFeatureCollection {

    SimpleFeatureType getSchema();

    SimpleFeatureIterator features();

    int size();
}
