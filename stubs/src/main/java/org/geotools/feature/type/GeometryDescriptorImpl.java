/* Stand-in for GeoTools, which the package registries here do not serve: only what 002_geotool calls. */
package org.geotools.feature.type;

import org.geotools.feature.NameImpl;
import org.geotools.referencing.crs.DefaultGeographicCRS;
import org.opengis.feature.type.GeometryDescriptor;
import org.opengis.feature.type.GeometryType;

/**
 * A geometry attribute of a feature type.
 */
public class GeometryDescriptorImpl extends AttributeDescriptorImpl implements GeometryDescriptor {

    public GeometryDescriptorImpl(GeometryType type, NameImpl name, int minOccurs, int maxOccurs, boolean nillable, Object defaultValue) {
        super(type, name, minOccurs, maxOccurs, nillable, defaultValue);
    }

    @Override
    public GeometryType getType() {
        return (GeometryType) super.getType();
    }

    @Override
    public DefaultGeographicCRS getCoordinateReferenceSystem() {
        return getType().getCoordinateReferenceSystem();
    }
}
