/* Stand-in for GeoTools, which the package registries here do not serve: only what 002_geotool calls. */
package org.geotools.feature.type;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

import org.geotools.feature.NameImpl;
import org.opengis.feature.type.AttributeType;

/**
 * An attribute type bound to a Java class.
 */
@Getter
@AllArgsConstructor
public class AttributeTypeImpl implements AttributeType {

    private final NameImpl name;
    private final Class<?> binding;
    private final boolean identified;
    private final boolean isAbstract;
    private final List<?> restrictions;
    private final AttributeType superType;
    private final String description;

    @Override
    public AttributeType getSuper() {
        return superType;
    }
}
