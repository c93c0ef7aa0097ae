/* Stand-in for GeoTools, which the package registries here do not serve: only what 002_geotool calls. */
package org.geotools.data;

import java.io.IOException;

/**
 * Writes held back until commit.
 */
public interface Transaction extends AutoCloseable {

    /**
     * A write that runs at commit.
     */
    interface Work {
        void run() throws IOException;
    }

    void add(Work work);

    void commit() throws IOException;

    void rollback() throws IOException;

    @Override
    void close() throws IOException;
}
