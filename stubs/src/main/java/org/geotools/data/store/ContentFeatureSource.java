/* Stand-in for GeoTools, which the package registries here do not serve: only what 002_geotool calls. */
package org.geotools.data.store;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.geotools.data.Transaction;
import org.geotools.data.shapefile.ShapefileDataStore;
import org.geotools.data.simple.SimpleFeatureCollection;
import org.geotools.data.simple.SimpleFeatureIterator;
import org.geotools.data.simple.SimpleFeatureStore;
import org.opengis.feature.simple.SimpleFeature;

/**
 * The features of a shapefile store: read from the files, and added ones written at the transaction's commit
 * (at once without a transaction).
 */
public class ContentFeatureSource implements SimpleFeatureStore {

    private final ShapefileDataStore store;

    private Transaction transaction;

    public ContentFeatureSource(ShapefileDataStore store) {
        this.store = store;
    }

    @Override
    public SimpleFeatureCollection getFeatures() throws IOException {
        return store.read();
    }

    @Override
    public void setTransaction(Transaction transaction) {
        this.transaction = transaction;
    }

    @Override
    public void addFeatures(SimpleFeatureCollection features) throws IOException {
        List<SimpleFeature> list = new ArrayList<>();
        try (SimpleFeatureIterator iterator = features.features()) {
            while (iterator.hasNext()) {
                list.add(iterator.next());
            }
        }
        if (transaction == null) {
            store.write(list);
        } else {
            transaction.add(() -> store.write(list));
        }
    }
}
