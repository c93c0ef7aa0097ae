/* Stand-in for GeoTools, which the package registries here do not serve: only what 002_geotool calls. */
package org.opengis.feature.type;

import java.util.List;

/**
 * The Java class that an attribute's values take.
 */
public interface AttributeType {

    Class<?> getBinding();

    boolean isIdentified();

    boolean isAbstract();

    List<?> getRestrictions();

    AttributeType getSuper();

    String getDescription();
}
