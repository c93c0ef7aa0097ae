/* Stand-in for GeoTools, which the package registries here do not serve: only what 002_geotool calls. */
package org.geotools.feature.simple;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.geotools.feature.NameImpl;
import org.opengis.feature.Property;
import org.opengis.feature.simple.SimpleFeature;
import org.opengis.feature.simple.SimpleFeatureType;
import org.opengis.feature.type.AttributeDescriptor;

/**
 * A feature holding one value for each attribute of its type.
 */
public class SimpleFeatureImpl implements SimpleFeature {

    private final String id;

    private final SimpleFeatureTypeImpl type;

    private final Object[] values;

    public SimpleFeatureImpl(String id, SimpleFeatureTypeImpl type, Object[] values) {
        this.id = id;
        this.type = type;
        this.values = values;
    }

    @Override
    public String getID() {
        return id;
    }

    @Override
    public SimpleFeatureType getFeatureType() {
        return type;
    }

    @Override
    public Object getDefaultGeometry() {
        return type.getGeometryDescriptor() == null ? null : getAttribute(type.getGeometryDescriptor().getName());
    }

    @Override
    public Object getAttribute(NameImpl name) {
        int index = type.indexOf(name);
        return index < 0 ? null : values[index];
    }

    @Override
    public void setAttribute(NameImpl name, Object value) {
        int index = type.indexOf(name);
        if (index < 0) {
            throw new IllegalArgumentException("Unknown attribute " + name);
        }
        // The value is stored as given, without the conversion to the attribute's class that
        // GeoTools applies.
        values[index] = value;
    }

    @Override
    public Collection<Property> getProperties() {
        List<Property> properties = new ArrayList<>();
        List<AttributeDescriptor> descriptors = type.getAttributeDescriptors();
        for (int i = 0; i < descriptors.size(); i++) {
            NameImpl name = descriptors.get(i).getName();
            // The value is read now, so a later setAttribute does not show in these properties,
            // unlike GeoTools' live attribute views.
            Object value = values[i];
            properties.add(new Property() {
                @Override
                public NameImpl getName() {
                    return name;
                }

                @Override
                public Object getValue() {
                    return value;
                }
            });
        }
        return properties;
    }
}
