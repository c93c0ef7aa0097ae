/* Stand-in for GeoTools, which the package registries here do not serve: only what 002_geotool calls. */
package org.geotools.referencing.crs;

/**
 * A geographic coordinate reference system, known by its name.
 */
public class DefaultGeographicCRS {

    /**
     * WGS 84 longitude / latitude (EPSG:4326)
     */
    public static final DefaultGeographicCRS WGS84 = new DefaultGeographicCRS("WGS84");

    private final String name;

    public DefaultGeographicCRS(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
