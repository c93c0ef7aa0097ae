/* Stand-in for GeoTools, which the package registries here do not serve: only what 002_geotool calls. */
package org.opengis.feature.type;

import org.geotools.feature.NameImpl;

/**
 * An attribute of a feature type: its name and type.
 */
public interface AttributeDescriptor {

    NameImpl getName();

    AttributeType getType();

    int getMinOccurs();

    int getMaxOccurs();

    boolean isNillable();

    Object getDefaultValue();
}
