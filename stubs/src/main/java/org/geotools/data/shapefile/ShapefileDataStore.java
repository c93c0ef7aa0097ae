/* Stand-in for GeoTools, which the package registries here do not serve: only what 002_geotool calls. */
package org.geotools.data.shapefile;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.geotools.data.FileDataStore;
import org.geotools.data.collection.ListFeatureCollection;
import org.geotools.data.simple.SimpleFeatureCollection;
import org.geotools.data.store.ContentFeatureSource;
import org.geotools.feature.simple.SimpleFeatureBuilder;
import org.geotools.feature.simple.SimpleFeatureTypeBuilder;
import org.h2.value.ValueToObjectConverter;
import org.h2gis.functions.io.dbf.internal.DbaseFileException;
import org.h2gis.functions.io.dbf.internal.DbaseFileHeader;
import org.h2gis.functions.io.shp.internal.SHPDriver;
import org.h2gis.functions.io.shp.internal.ShapeType;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.LineString;
import org.locationtech.jts.geom.MultiLineString;
import org.locationtech.jts.geom.MultiPoint;
import org.locationtech.jts.geom.Point;
import org.opengis.feature.Property;
import org.opengis.feature.simple.SimpleFeature;
import org.opengis.feature.simple.SimpleFeatureType;
import org.opengis.feature.type.AttributeDescriptor;

/**
 * A shapefile (.shp, .shx, .dbf): written and read by the H2GIS shapefile driver.
 */
public class ShapefileDataStore implements FileDataStore {

    private final File file;

    private Charset charset;

    private SimpleFeatureType schema;

    public ShapefileDataStore(URL url) {
        try {
            this.file = new File(url.toURI());
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * The DBF text encoding, written into the DBF header; when reading, it overrides the header's.
     */
    public void setCharset(Charset charset) {
        this.charset = charset;
    }

    /**
     * Sets the type that features are written in: its geometry becomes the shapes, its other attributes the DBF fields.
     */
    public void createSchema(SimpleFeatureType featureType) {
        // Only records the type, so nothing reaches disk until write; GeoTools' createSchema also
        // writes the empty shapefile at once.
        this.schema = featureType;
    }

    public String[] getTypeNames() {
        String name = file.getName();
        return new String[]{name.substring(0, name.lastIndexOf('.'))};
    }

    public ContentFeatureSource getFeatureSource(String typeName) {
        return getFeatureSource();
    }

    @Override
    public ContentFeatureSource getFeatureSource() {
        return new ContentFeatureSource(this);
    }

    /**
     * Holds nothing: each read and write opens and closes its files.
     */
    @Override
    public void dispose() {
    }

    /**
     * Reads every record: "the_geom" then the DBF fields.
     */
    public SimpleFeatureCollection read() throws IOException {
        // Every record is read into memory before this returns, where GeoTools reads features as
        // they are iterated.
        SHPDriver driver = new SHPDriver();
        driver.initDriverFromFile(file, charset == null ? null : charset.name());
        try {
            DbaseFileHeader header = driver.getDbaseFileHeader();
            String typeName = getTypeNames()[0];
            SimpleFeatureTypeBuilder typeBuilder = new SimpleFeatureTypeBuilder();
            typeBuilder.setName(typeName);
            // The geometry is bound to Geometry here and each DBF field to Object, so values keep
            // the classes the H2 converter returns; GeoTools binds the shape's own geometry class
            // and a class from each DBF field type.
            typeBuilder.add("the_geom", Geometry.class);
            for (int i = 0; i < header.getNumFields(); i++) {
                typeBuilder.add(header.getFieldName(i), Object.class);
            }
            schema = typeBuilder.buildFeatureType();
            SimpleFeatureBuilder builder = new SimpleFeatureBuilder(schema);
            List<SimpleFeature> features = new ArrayList<>();
            for (long row = 0; row < driver.getRowCount(); row++) {
                for (int column = 0; column < driver.getFieldCount(); column++) {
                    builder.add(ValueToObjectConverter.valueToDefaultObject(driver.getField(row, column), null, true));
                }
                features.add(builder.buildFeature(typeName + "." + (row + 1)));
            }
            return new ListFeatureCollection(schema, features);
        } finally {
            driver.close();
        }
    }

    /**
     * Writes the features, in the schema's type, over the files.
     */
    public void write(List<SimpleFeature> features) throws IOException {
        DbaseFileHeader header = new DbaseFileHeader();
        header.setNumRecords(features.size());
        if (charset != null) {
            header.setEncoding(charset.name());
        }
        List<AttributeDescriptor> attributes = schema.getAttributeDescriptors();
        try {
            for (AttributeDescriptor attribute : attributes) {
                if (attribute != schema.getGeometryDescriptor()) {
                    addColumn(header, attribute.getName().toString(), attribute.getType().getBinding());
                }
            }
        } catch (DbaseFileException e) {
            throw new IOException(e);
        }
        Class<?> geometryClass = features.isEmpty() ? schema.getGeometryDescriptor().getType().getBinding()
                : ((Geometry) features.get(0).getDefaultGeometry()).getClass();
        SHPDriver driver = new SHPDriver();
        driver.setGeometryFieldIndex(attributes.indexOf(schema.getGeometryDescriptor()));
        driver.initDriver(file, shapeType(geometryClass), header);
        try {
            for (SimpleFeature feature : features) {
                driver.insertRow(feature.getProperties().stream().map(Property::getValue).toArray());
            }
        } finally {
            driver.close();
        }
    }

    private static void addColumn(DbaseFileHeader header, String name, Class<?> binding) throws DbaseFileException {
        // Whole numbers get width 18 and other numbers 18 with 8 decimals, while dates and all
        // else become 254-character text; GeoTools sizes number columns by their class and gives
        // dates a date column.
        if (binding == Boolean.class) {
            header.addColumn(name, 'L', 1, 0);
        } else if (binding == Integer.class || binding == Long.class || binding == Short.class || binding == Byte.class) {
            header.addColumn(name, 'N', 18, 0);
        } else if (Number.class.isAssignableFrom(binding)) {
            header.addColumn(name, 'N', 18, 8);
        } else {
            header.addColumn(name, 'C', 254, 0);
        }
    }

    private static ShapeType shapeType(Class<?> geometryClass) {
        if (geometryClass == Point.class) {
            return ShapeType.POINT;
        } else if (geometryClass == MultiPoint.class) {
            return ShapeType.MULTIPOINT;
        } else if (LineString.class.isAssignableFrom(geometryClass) || geometryClass == MultiLineString.class) {
            return ShapeType.ARC;
        }
        return ShapeType.POLYGON;
    }
}
