/* Stand-in for GeoTools, which the package registries here do not serve: only what 002_geotool calls. */
package org.geotools.kml.v22;

import org.geotools.feature.simple.SimpleFeatureTypeBuilder;
import org.geotools.referencing.crs.DefaultGeographicCRS;
import org.locationtech.jts.geom.Geometry;
import org.opengis.feature.simple.SimpleFeatureType;

/**
 * KML 2.2: the feature type that a Placemark is read into.
 */
public class KMLConfiguration {

    /**
     * @return "placemark": name, description and geometry (WGS84)
     */
    public SimpleFeatureType getPlacemarkType() {
        SimpleFeatureTypeBuilder builder = new SimpleFeatureTypeBuilder();
        builder.setName("placemark");
        builder.setCRS(DefaultGeographicCRS.WGS84);
        builder.add("name", String.class);
        builder.add("description", String.class);
        builder.add("geometry", Geometry.class);
        return builder.buildFeatureType();
    }
}
