/* Stand-in for GeoTools, which the package registries here do not serve: only what 002_geotool calls. */
package org.geotools.feature.simple;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

import org.geotools.feature.NameImpl;
import org.opengis.feature.simple.SimpleFeatureType;
import org.opengis.feature.type.AttributeDescriptor;
import org.opengis.feature.type.AttributeType;
import org.opengis.feature.type.GeometryDescriptor;

/**
 * A feature type: its attributes in order, one of them the default geometry.
 */
@Getter
@AllArgsConstructor
public class SimpleFeatureTypeImpl implements SimpleFeatureType {

    private final NameImpl name;
    private final List<AttributeDescriptor> attributeDescriptors;
    private final GeometryDescriptor geometryDescriptor;
    private final boolean isAbstract;
    private final List<?> restrictions;
    private final AttributeType superType;
    private final String description;

    @Override
    public AttributeType getSuper() {
        return superType;
    }

    /**
     * @return the position of the named attribute, or -1
     */
    public int indexOf(NameImpl attributeName) {
        for (int i = 0; i < attributeDescriptors.size(); i++) {
            if (attributeDescriptors.get(i).getName().equals(attributeName)) {
                return i;
            }
        }
        return -1;
    }
}
