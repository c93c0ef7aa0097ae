/* Stand-in for GeoTools, which the package registries here do not serve: only what 002_geotool calls. */
package org.opengis.feature.type;

import org.geotools.referencing.crs.DefaultGeographicCRS;

/**
 * A geometry attribute of a feature type.
 */
public interface GeometryDescriptor extends AttributeDescriptor {

    @Override
    GeometryType getType();

    DefaultGeographicCRS getCoordinateReferenceSystem();
}
