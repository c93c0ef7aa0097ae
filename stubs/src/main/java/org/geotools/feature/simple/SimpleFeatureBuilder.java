/* Stand-in for GeoTools, which the package registries here do not serve: only what 002_geotool calls. */
package org.geotools.feature.simple;

import java.util.ArrayList;
import java.util.List;

import org.opengis.feature.simple.SimpleFeature;
import org.opengis.feature.simple.SimpleFeatureType;

/**
 * Builds features of one type from values given in attribute order; missing values are null.
 */
public class SimpleFeatureBuilder {

    private final SimpleFeatureTypeImpl type;

    private final List<Object> values = new ArrayList<>();

    public SimpleFeatureBuilder(SimpleFeatureType type) {
        this.type = (SimpleFeatureTypeImpl) type;
    }

    public void add(Object value) {
        values.add(value);
    }

    /**
     * Builds the feature and starts the next one empty.
     */
    public SimpleFeature buildFeature(String id) {
        Object[] attributes = new Object[type.getAttributeDescriptors().size()];
        for (int i = 0; i < values.size(); i++) {
            attributes[i] = values.get(i);
        }
        values.clear();
        return new SimpleFeatureImpl(id, type, attributes);
    }
}
