/* Stand-in for GeoTools, which the package registries here do not serve: only what 002_geotool calls. */
package org.opengis.feature;

import org.geotools.feature.NameImpl;

/**
 * A named value of a feature.
 */
public interface Property {

    NameImpl getName();

    Object getValue();
}
