/* Stand-in for GeoTools, which the package registries here do not serve: only what 002_geotool calls. */
package org.geotools.data.collection;

import java.util.Iterator;
import java.util.List;

import org.geotools.data.simple.SimpleFeatureCollection;
import org.geotools.data.simple.SimpleFeatureIterator;
import org.opengis.feature.simple.SimpleFeature;
import org.opengis.feature.simple.SimpleFeatureType;

/**
 * A feature collection over a list.
 */
public class ListFeatureCollection implements SimpleFeatureCollection {

    protected final SimpleFeatureType schema;

    protected final List<SimpleFeature> list;

    public ListFeatureCollection(SimpleFeatureType schema, List<SimpleFeature> list) {
        this.schema = schema;
        this.list = list;
    }

    @Override
    public SimpleFeatureType getSchema() {
        return schema;
    }

    @Override
    public SimpleFeatureIterator features() {
        Iterator<SimpleFeature> iterator = list.iterator();
        return new SimpleFeatureIterator() {
            @Override
            public boolean hasNext() {
                return iterator.hasNext();
            }

            @Override
            public SimpleFeature next() {
                return iterator.next();
            }

            @Override
            public void close() {
            }
        };
    }

    @Override
    public int size() {
        return list.size();
    }
}
