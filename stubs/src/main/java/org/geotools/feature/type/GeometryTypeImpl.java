/* Stand-in for GeoTools, which the package registries here do not serve: only what 002_geotool calls. */
package org.geotools.feature.type;

import java.util.List;

import org.geotools.feature.NameImpl;
import org.geotools.referencing.crs.DefaultGeographicCRS;
import org.opengis.feature.type.AttributeType;
import org.opengis.feature.type.GeometryType;

/**
 * A geometry attribute type bound to a JTS geometry class.
 */
public class GeometryTypeImpl extends AttributeTypeImpl implements GeometryType {

    private final DefaultGeographicCRS crs;

    public GeometryTypeImpl(NameImpl name, Class<?> binding, DefaultGeographicCRS crs, boolean identified, boolean isAbstract,
                            List<?> restrictions, AttributeType superType, String description) {
        super(name, binding, identified, isAbstract, restrictions, superType, description);
        this.crs = crs;
    }

    @Override
    public DefaultGeographicCRS getCoordinateReferenceSystem() {
        return crs;
    }
}
