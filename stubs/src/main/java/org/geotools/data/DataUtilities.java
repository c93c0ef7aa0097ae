/* Stand-in for GeoTools, which the package registries here do not serve: only what 002_geotool calls. */
package org.geotools.data;

import org.geotools.feature.simple.SimpleFeatureBuilder;
import org.locationtech.jts.geom.Geometry;
import org.opengis.feature.simple.SimpleFeature;
import org.opengis.feature.simple.SimpleFeatureType;
import org.opengis.feature.type.AttributeDescriptor;

/**
 * Feature helpers.
 */
public final class DataUtilities {

    private DataUtilities() {
    }

    /**
     * Copies a feature into another type: each attribute of that type takes the value of the same name, or null.
     *
     * @param duplicate whether geometries are copied rather than shared
     */
    public static SimpleFeature reType(SimpleFeatureType type, SimpleFeature feature, boolean duplicate) {
        SimpleFeatureBuilder builder = new SimpleFeatureBuilder(type);
        for (AttributeDescriptor descriptor : type.getAttributeDescriptors()) {
            Object value = feature.getAttribute(descriptor.getName());
            builder.add(duplicate && value instanceof Geometry ? ((Geometry) value).copy() : value);
        }
        return builder.buildFeature(feature.getID());
    }
}
