/* Stand-in for GeoTools, which the package registries here do not serve: only what 002_geotool calls. */
package org.geotools.data;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the writes given to it and runs them, in order, at commit; rollback and close drop them.
 */
public class DefaultTransaction implements Transaction {

    private final List<Work> works = new ArrayList<>();

    public DefaultTransaction(String handle) {
    }

    @Override
    public void add(Work work) {
        works.add(work);
    }

    @Override
    public void commit() throws IOException {
        for (Work work : works) {
            work.run();
        }
        works.clear();
    }

    @Override
    public void rollback() {
        works.clear();
    }

    @Override
    public void close() {
        works.clear();
    }
}
