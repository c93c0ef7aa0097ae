/* Stand-in for GeoTools, which the package registries here do not serve: only what 002_geotool calls. */
package org.geotools.feature.type;

import lombok.AllArgsConstructor;
import lombok.Getter;

import org.geotools.feature.NameImpl;
import org.opengis.feature.type.AttributeDescriptor;
import org.opengis.feature.type.AttributeType;

/**
 * An attribute of a feature type.
 */
@Getter
@AllArgsConstructor
public class AttributeDescriptorImpl implements AttributeDescriptor {

    private final AttributeType type;
    private final NameImpl name;
    private final int minOccurs;
    private final int maxOccurs;
    private final boolean nillable;
    private final Object defaultValue;

}
