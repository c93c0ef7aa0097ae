/* Stand-in for GeoTools, which the package registries here do not serve: only what 002_geotool calls. */
package org.opengis.feature.type;

import org.geotools.referencing.crs.DefaultGeographicCRS;

/**
 * The type of a geometry attribute, with its coordinate reference system.
 */
public interface GeometryType extends AttributeType {

    DefaultGeographicCRS getCoordinateReferenceSystem();
}
