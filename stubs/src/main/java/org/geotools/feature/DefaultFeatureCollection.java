/* Stand-in for GeoTools, which the package registries here do not serve: only what 002_geotool calls. */
package org.geotools.feature;

import java.util.ArrayList;

import org.geotools.data.collection.ListFeatureCollection;
import org.opengis.feature.simple.SimpleFeature;
import org.opengis.feature.simple.SimpleFeatureType;

/**
 * A feature collection that features are added to; its schema is the type of the first feature.
 */
public class DefaultFeatureCollection extends ListFeatureCollection {

    public DefaultFeatureCollection() {
        super(null, new ArrayList<>());
    }

    public void add(SimpleFeature feature) {
        list.add(feature);
    }

    @Override
    public SimpleFeatureType getSchema() {
        return list.isEmpty() ? null : list.get(0).getFeatureType();
    }
}
