/* Stand-in for GeoTools, which the package registries here do not serve: only what 002_geotool calls. */
package org.geotools.feature;

import java.util.Objects;

/**
 * The name of a feature type or attribute.
 */
public class NameImpl {

    private final String local;

    public NameImpl(String local) {
        this.local = local;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NameImpl && Objects.equals(local, ((NameImpl) o).local);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(local);
    }

    @Override
    public String toString() {
        return local;
    }
}
