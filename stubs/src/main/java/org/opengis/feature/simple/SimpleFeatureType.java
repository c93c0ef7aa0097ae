/* Stand-in for GeoTools, which the package registries here do not serve: only what 002_geotool calls. */
package org.opengis.feature.simple;

import java.util.List;

import org.geotools.feature.NameImpl;
import org.opengis.feature.type.AttributeDescriptor;
import org.opengis.feature.type.AttributeType;
import org.opengis.feature.type.GeometryDescriptor;

/**
 * The attributes of a feature, in order, one of them the default geometry.
 */
public interface SimpleFeatureType {

    NameImpl getName();

    List<AttributeDescriptor> getAttributeDescriptors();

    /**
     * @return the default geometry attribute, or null
     */
    GeometryDescriptor getGeometryDescriptor();

    boolean isAbstract();

    List<?> getRestrictions();

    AttributeType getSuper();

    String getDescription();
}
