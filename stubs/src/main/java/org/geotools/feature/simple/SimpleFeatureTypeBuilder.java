/* Stand-in for GeoTools, which the package registries here do not serve: only what 002_geotool calls. */
package org.geotools.feature.simple;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.geotools.feature.NameImpl;
import org.geotools.feature.type.AttributeDescriptorImpl;
import org.geotools.feature.type.AttributeTypeImpl;
import org.geotools.feature.type.GeometryDescriptorImpl;
import org.geotools.feature.type.GeometryTypeImpl;
import org.geotools.referencing.crs.DefaultGeographicCRS;
import org.locationtech.jts.geom.Geometry;
import org.opengis.feature.simple.SimpleFeatureType;
import org.opengis.feature.type.AttributeDescriptor;
import org.opengis.feature.type.GeometryDescriptor;

/**
 * Builds a feature type from attribute names and classes; the first geometry attribute is the default geometry.
 */
public class SimpleFeatureTypeBuilder {

    private String name;

    private DefaultGeographicCRS crs;

    private final List<AttributeDescriptor> attributes = new ArrayList<>();

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Takes only a DefaultGeographicCRS here, where GeoTools accepts any
     * CoordinateReferenceSystem.
     */
    public void setCRS(DefaultGeographicCRS crs) {
        this.crs = crs;
    }

    public void add(String attributeName, Class<?> binding) {
        NameImpl attribute = new NameImpl(attributeName);
        if (Geometry.class.isAssignableFrom(binding)) {
            GeometryTypeImpl type = new GeometryTypeImpl(attribute, binding, crs, false, false, Collections.emptyList(), null, null);
            attributes.add(new GeometryDescriptorImpl(type, attribute, 0, 1, true, null));
        } else {
            AttributeTypeImpl type = new AttributeTypeImpl(attribute, binding, false, false, Collections.emptyList(), null, null);
            attributes.add(new AttributeDescriptorImpl(type, attribute, 0, 1, true, null));
        }
    }

    public SimpleFeatureType buildFeatureType() {
        GeometryDescriptor geometry = (GeometryDescriptor) attributes.stream()
                .filter(GeometryDescriptor.class::isInstance).findFirst().orElse(null);
        return new SimpleFeatureTypeImpl(new NameImpl(name), new ArrayList<>(attributes), geometry, false,
                Collections.emptyList(), null, null);
    }
}
