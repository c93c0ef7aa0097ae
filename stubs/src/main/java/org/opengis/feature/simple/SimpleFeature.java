/* Stand-in for GeoTools, which the package registries here do not serve: only what 002_geotool calls. */
package org.opengis.feature.simple;

import java.util.Collection;

import org.geotools.feature.NameImpl;
import org.opengis.feature.Property;

/**
 * A feature: an id and one value for each attribute of its type.
 */
public interface SimpleFeature {

    String getID();

    SimpleFeatureType getFeatureType();

    /**
     * @return the value of the type's geometry attribute, or null
     */
    Object getDefaultGeometry();

    Object getAttribute(NameImpl name);

    void setAttribute(NameImpl name, Object value);

    /**
     * @return the attributes in the type's order
     */
    Collection<Property> getProperties();
}
