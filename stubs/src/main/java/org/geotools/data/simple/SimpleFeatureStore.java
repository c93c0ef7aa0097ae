/* Stand-in for GeoTools, which the package registries here do not serve: only what 002_geotool calls. */
package org.geotools.data.simple;

import java.io.IOException;

import org.geotools.data.Transaction;

/**
 * A feature source that features can be added to, within a transaction.
 */
public interface SimpleFeatureStore extends SimpleFeatureSource {

    void setTransaction(Transaction transaction);

    void addFeatures(SimpleFeatureCollection features) throws IOException;
}
