/*
 * Converts geometry data between WKT text, GeoJSON text, JTS Geometry objects, GeoTools features,
 * Shapefiles and KML streams, and checks whether text looks like WKT or GeoJSON. Most paths go
 * through WKT or a feature collection: geometryToGeometryJson writes WKT and then builds GeoJSON
 * from it, while geoJsonToWkt parses features and merges their geometries into one. Shapefile
 * output runs from GeoJSON to a feature collection, then generateShp renames the geometry
 * attribute, and saveFeaturesToShp writes the file in UTF-8 with a matching .cpg file. Everything
 * is static and the only shared state is the constant arrays and the single WKTReader used by
 * getGeometryType.
 */
package cc.torlanex.faith.tool.geotool.utils;

import cc.torlanex.faith.tool.geotool.enums.GeoJsonType;
import cc.torlanex.faith.tool.geotool.exception.GeoException;
import cc.torlanex.faith.tool.geotool.exception.NoSupportTypeException;
import cc.torlanex.faith.tool.geotool.pool.GeoJsonPool;

import cn.hutool.core.io.FileUtil;
import cn.hutool.core.io.file.FileNameUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.ArrayUtil;
import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONException;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import org.geotools.data.DataUtilities;
import org.geotools.data.DefaultTransaction;
import org.geotools.data.FileDataStore;
import org.geotools.data.FileDataStoreFinder;
import org.geotools.data.Transaction;
import org.geotools.data.collection.ListFeatureCollection;
import org.geotools.data.geojson.GeoJSONReader;
import org.geotools.data.geojson.GeoJSONWriter;
import org.geotools.data.shapefile.ShapefileDataStore;
import org.geotools.data.shapefile.ShapefileDataStoreFactory;
import org.geotools.data.simple.SimpleFeatureCollection;
import org.geotools.data.simple.SimpleFeatureIterator;
import org.geotools.data.simple.SimpleFeatureSource;
import org.geotools.data.simple.SimpleFeatureStore;
import org.geotools.data.store.ContentFeatureSource;
import org.geotools.feature.DefaultFeatureCollection;
import org.geotools.feature.NameImpl;
import org.geotools.feature.simple.SimpleFeatureBuilder;
import org.geotools.feature.simple.SimpleFeatureTypeBuilder;
import org.geotools.feature.simple.SimpleFeatureTypeImpl;
import org.geotools.feature.type.GeometryDescriptorImpl;
import org.geotools.feature.type.GeometryTypeImpl;
import org.geotools.kml.v22.KMLConfiguration;
import org.geotools.referencing.crs.DefaultGeographicCRS;
import org.geotools.xsd.PullParser;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.GeometryCollection;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.PrecisionModel;
import org.locationtech.jts.io.ParseException;
import org.locationtech.jts.io.WKTReader;
import org.locationtech.jts.io.WKTWriter;
import org.opengis.feature.Property;
import org.opengis.feature.simple.SimpleFeature;
import org.opengis.feature.simple.SimpleFeatureType;
import org.opengis.feature.type.AttributeDescriptor;
import org.opengis.feature.type.AttributeType;
import org.opengis.feature.type.GeometryDescriptor;
import org.opengis.feature.type.GeometryType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <h1>几何工具类</h1>
 **/
public final class GeoUtil {

    private static final Logger log = LoggerFactory.getLogger(GeoUtil.class);


    /**
     * Used as the feature type name for features built in wktToGeoJson.
     */
    private static final String GEO_JSON = "geojson";

    /**
     * Shared reader, used only by getGeometryType; wktToGeometry creates its own reader per call.
     */
    private static final WKTReader READER = new WKTReader();

    /**
     * These arrays are always matched case-insensitively, so "featurecollection" and "FEATURE" are
     * accepted as well.
     */
    private static final String[] COLLECTION_TYPE = {"FeatureCollection"};
    private static final String[] FEATURES_TYPE = {"Feature"};
    private static final String[] GEO_TYPE = {
            "Geometry", "Point",
            "LineString", "Polygon",
            "MultiPoint", "MultiLineString",
            "MultiPolygon", "GeometryCollection"};


    /**
     * Only checks whether the lowercased text starts with one of the GEO_TYPE names and does not
     * parse it, so "POINT (1 2)" and "point(" both give true while "  POINT (1 2)" with leading
     * spaces gives false; a null argument throws NullPointerException.
     */
    public static boolean isWkt(String wktStr) {
        for (String s : GEO_TYPE) {
            if (wktStr.toLowerCase().startsWith(s.toLowerCase())) {
                return true;
            }
        }

        return false;
    }

    public static boolean isNotWkt(String wktStr) {
        return !isWkt(wktStr);
    }

    /**
     * Any failure is logged and turned into false, including malformed JSON and the JSONException
     * rethrown by the JSONObject overload.
     */
    public static boolean isGeoJson(String geoJsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(geoJsonStr);
            return isGeoJson(jsonObject);

        } catch (Exception e) {
            log.warn(e.getMessage());

            return false;
        }

    }

    /**
     * Accepts three shapes: a FeatureCollection whose features are all Feature objects with a
     * known geometry type, a single Feature with a known geometry type, or a bare geometry object
     * whose own type is one of GEO_TYPE; coordinates are never checked.
     */
    public static boolean isGeoJson(JSONObject geoJson) {
        try {

            String type = geoJson.getStr(GeoJsonPool.TYPE);

            boolean mark = false;
            // mark starts false, so an empty features array, or one where every feature has a null
            // geometry and is skipped, yields false.
            if (ArrayUtil.containsIgnoreCase(COLLECTION_TYPE, type)) {
                JSONArray jsonArray = geoJson.get(GeoJsonPool.FEATURES, JSONArray.class);
                Iterator<Object> iterator = jsonArray.iterator();
                while (iterator.hasNext()) {
                    Object jsonStr = iterator.next();

                    JSONObject jsonObject = JSONUtil.parseObj(jsonStr);
                    type = jsonObject.getStr(GeoJsonPool.TYPE);
                    if (ArrayUtil.containsIgnoreCase(FEATURES_TYPE, type)) {


                        JSONObject geometry = jsonObject.get(GeoJsonPool.GEOMETRY, JSONObject.class);
                        if (geometry == null) {
                            // Features with a null geometry are skipped and do not affect the
                            // result.
                            continue;
                        }
                        type = geometry.getStr(GeoJsonPool.TYPE);

                        // Each feature overwrites mark, and the first feature that fails returns
                        // false immediately, so mark is true at the end only if every checked
                        // feature passed.
                        mark = ArrayUtil.containsIgnoreCase(GEO_TYPE, type);
                    } else {
                        mark = false;
                    }


                    if (!mark) {
                        return false;
                    }
                }

                return mark;
            } else if (ArrayUtil.containsIgnoreCase(FEATURES_TYPE, type)) {
                JSONObject geometry = geoJson.get(GeoJsonPool.GEOMETRY, JSONObject.class);
                // A Feature without a geometry leaves type null, which matches no GEO_TYPE entry,
                // so the result is false.
                type = geometry == null ? null : geometry.getStr(GeoJsonPool.TYPE);
            }

            // Reached for a Feature and also for a bare geometry such as {"type":"Point"}, whose
            // own type is compared directly.
            mark = ArrayUtil.containsIgnoreCase(GEO_TYPE, type);

            return mark;
        } catch (JSONException e) {

            // Parsing errors are rethrown as a new JSONException wrapping the original, not
            // swallowed; only the String overload turns them into false.
            throw new JSONException(e);
        }

    }

    public static boolean isNotGeoJson(JSONObject geoJson) {
        return !isGeoJson(geoJson);
    }


    /**
     * Returns null for empty or unparseable input instead of throwing; for example "LINESTRING (0
     * 0, 1 1)" gives "LineString".
     */
    public static String getGeometryType(String wktStr) {

        String type = null;

        if (CharSequenceUtil.isNotEmpty(wktStr)) {
            try {
                Geometry read = READER.read(wktStr);
                type = read.getGeometryType();

            } catch (Exception e) {
                log.warn("非规范 WKT 字符串：{}", e.getMessage());
            }
        }

        return type;
    }


    public static String geometryToWkt(Geometry geometry) {
        WKTWriter writer = new WKTWriter();

        return writer.write(geometry);
    }


    /**
     * The result is a whole GeoJSON FeatureCollection string built by wktToGeoJson, not a bare
     * geometry object, and a collection geometry comes back as several features.
     */
    public static String geometryToGeometryJson(Geometry geometry) {
        String wkt = geometryToWkt(geometry);
        return wktToGeoJson(wkt);
    }


    /**
     * The input must be a Feature or FeatureCollection, because geoJsonToWkt rejects bare geometry
     * types with NoSupportTypeException.
     */
    public static Geometry geometryJsonToGeometry(String geoJson) {
        String wkt = geoJsonToWkt(geoJson);
        return wktToGeometry(wkt);
    }


    public static Geometry wktToGeometry(String wkt) {
        WKTReader reader = new WKTReader();
        try {
            return reader.read(wkt);
        } catch (ParseException e) {
            // Parse errors surface as the unchecked GeoException, so callers are not forced to
            // handle ParseException.
            throw new GeoException(e);
        }
    }


    /**
     * Blank input gives null; any type other than FeatureCollection or Feature, including bare
     * geometries, throws NoSupportTypeException.
     */
    public static String geoJsonToWkt(String geoJson) {

        if (CharSequenceUtil.isBlank(geoJson)) {
            return null;
        }


        String type = new JSONObject(geoJson).getStr(GeoJsonPool.TYPE);
        if (CharSequenceUtil.equalsIgnoreCase(type, GeoJsonType.FEATURE_COLLECTION.getName())) {

            SimpleFeatureCollection simpleFeatureCollection = geoJsonToFeatureCollection(geoJson);
            // A collection with exactly one feature yields that feature's geometry; otherwise the
            // geometries are wrapped in a GeometryCollection, so two points give
            // "GEOMETRYCOLLECTION (POINT ..., POINT ...)".
            Geometry geometry = featureCollectionToGeometry(simpleFeatureCollection);

            return geometry.toText();
        } else if (CharSequenceUtil.equalsIgnoreCase(type, GeoJsonType.FEATURE.getName())) {

            // A Feature that fails to parse, or has no default geometry, produces null instead of
            // an exception.
            return Optional.ofNullable(geoJsonToFeature(geoJson))
                    .map(GeoUtil::featureToGeometry)
                    .map(Geometry::toText)
                    .orElse(null);
        }

        throw new NoSupportTypeException("only support FeatureCollection and Feature");
    }


    /**
     * Builds a WGS84 feature type with a single attribute named "geometry" and returns the
     * features as a GeoJSON FeatureCollection string; blank input gives null.
     */
    public static String wktToGeoJson(String wktStr) {
        if (CharSequenceUtil.isBlank(wktStr)) {
            return null;
        }

        SimpleFeatureTypeBuilder builder = new SimpleFeatureTypeBuilder();
        builder.setCRS(DefaultGeographicCRS.WGS84);
        builder.setName(GEO_JSON);


        builder.add("geometry", Geometry.class);
        int idVal = 0;


        DefaultFeatureCollection featureCollection = new DefaultFeatureCollection();
        SimpleFeatureType featureType = builder.buildFeatureType();

        SimpleFeatureBuilder featureBuilder = new SimpleFeatureBuilder(featureType);
        SimpleFeature feature = null;

        Geometry geometry = wktToGeometry(wktStr);

        // Multi geometries in JTS also extend GeometryCollection, so "MULTIPOINT ((1 2), (3 4))"
        // becomes two Point features with ids "0" and "1" instead of one MultiPoint feature.
        if (geometry instanceof GeometryCollection) {

            GeometryCollection geometryCollection = (GeometryCollection) geometry;

            for (int i = 0; i < geometryCollection.getNumGeometries(); i++) {
                featureBuilder.add(geometryCollection.getGeometryN(i));

                // buildFeature resets the builder, so the next add fills the first attribute again
                // rather than appending a second value.
                feature = featureBuilder.buildFeature(String.valueOf(idVal++));

                featureCollection.add(feature);
            }


        } else {
            featureBuilder.add(geometry);

            // A non-collection geometry always becomes one feature with id "0".
            feature = featureBuilder.buildFeature(String.valueOf(idVal));

            featureCollection.add(feature);
        }

        return GeoJSONWriter.toGeoJSON(featureCollection);
    }


    public static Geometry featureToGeometry(SimpleFeature feature) {


        // Returns null when the feature has no default geometry.
        return (Geometry) feature.getDefaultGeometry();
    }


    public static Geometry featureCollectionToGeometry(SimpleFeatureCollection featureCollection) {

        SimpleFeatureIterator features = featureCollection.features();
        // The array is sized from size() before iterating, so each feature fills exactly one slot.
        Geometry[] geometries = new Geometry[featureCollection.size()];
        int seek = 0;
        while (features.hasNext()) {
            SimpleFeature feature = features.next();
            geometries[seek++] = featureToGeometry(feature);
        }

        // One feature returns its geometry unchanged; zero features give an empty
        // GeometryCollection, and several give a collection built with SRID 4326.
        if (geometries.length == 1) {
            return geometries[0];
        }

        GeometryFactory geometryFactory = new GeometryFactory(new PrecisionModel(), 4326);

        return new GeometryCollection(geometries, geometryFactory);
    }


    /**
     * Parse failures print a stack trace and return null, so callers must check for null.
     */
    public static SimpleFeature geoJsonToFeature(String geoJson) {


        try {
            return GeoJSONReader.parseFeature(geoJson);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }


    public static SimpleFeature geoJsonToFeature(String geoJson,

                                                 GeoJSONReader.IdStrategy idStrategy,
                                                 String idPrefix, String idFieldName) {


        try {
            // The id strategy, prefix and field name are passed on to GeoJSONReader unchanged; an
            // IOException gives null as in the single-argument overload.
            return GeoJSONReader.parseFeature(geoJson, idStrategy, idPrefix, idFieldName);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }


    public static SimpleFeatureCollection geoJsonToFeatureCollection(String geoJson) {


        // The input is parsed once here just to read "type", and then parsed again by
        // GeoJSONReader.
        String type = new JSONObject(geoJson).getStr(GeoJsonPool.TYPE);

        if (CharSequenceUtil.equalsIgnoreCase(type, GeoJsonType.FEATURE_COLLECTION.getName())) {

            return GeoJSONReader.parseFeatureCollection(geoJson);
        } else if (CharSequenceUtil.equalsIgnoreCase(type, GeoJsonType.FEATURE.getName())) {

            // A single Feature is wrapped in a one-element collection so callers always get a
            // collection; a Feature that fails to parse gives null.
            SimpleFeature feature = geoJsonToFeature(geoJson);
            if (feature == null) {
                return null;
            }
            DefaultFeatureCollection simpleFeatureCollection = new DefaultFeatureCollection();
            simpleFeatureCollection.add(feature);
            return simpleFeatureCollection;
        }

        // Bare geometry types are rejected here as well, with the same message as geoJsonToWkt.
        throw new NoSupportTypeException("only support FeatureCollection and Feature");
    }


    /**
     * The returned Boolean comes from generateShp, which gives false when the features have no
     * geometry attribute or the write fails.
     */
    public static Boolean geoJson2Shp(String geojson, String shpPath) {

        SimpleFeatureCollection simpleFeatureCollection = geoJsonToFeatureCollection(geojson);

        return generateShp(simpleFeatureCollection, shpPath);
    }


    /**
     * A WKT collection is split by wktToGeoJson, so the shapefile holds one record per member
     * geometry with a geometry-typed column.
     */
    public static boolean wktToShp(String wkt, String shpPath) {
        String geoJson = wktToGeoJson(wkt);

        return geoJson2Shp(geoJson, shpPath);
    }


    /**
     * @param file shp文件
     * @return 数据
     * @throws IOException io异常
     */
    public static List<Map<String, Object>> shpToWkt(File file) throws IOException {
        // Each shapefile record becomes one map from attribute name to string value, in iteration
        // order.
        List<Map<String, Object>> list = new ArrayList<>();

        FileDataStore store = FileDataStoreFinder.getDataStore(file);
        SimpleFeatureSource featureSource = store.getFeatureSource();
        SimpleFeatureCollection simpleFeatureCollection = featureSource.getFeatures();
        try (SimpleFeatureIterator iterator = simpleFeatureCollection.features()) {
            while (iterator.hasNext()) {
                Map<String, Object> data = new HashMap<>(16);
                SimpleFeature feature = iterator.next();

                Collection<Property> properties = feature.getProperties();

                for (Property property : properties) {
                    String field = property.getName().toString();
                    // Null values become empty strings, and the geometry is rendered by its
                    // toString, which for JTS geometries is WKT text.
                    String value = Objects.toString(property.getValue(), "");

                    //数据编码转化
                    field = "the_geom".equals(field) ? "wkt" : field;

                    // Encodes and decodes with the platform default charset, so the round trip
                    // only changes text when that charset cannot represent some characters.
                    byte[] bytes = value.getBytes();
                    value = new String(bytes);

                    data.put(field, value);

                }
                list.add(data);
            }
        } finally {
            // The store is disposed even if iteration throws, releasing the open shapefile.
            store.dispose();
        }

        return list;
    }

    public static String kmlToGeoJson(InputStream input) throws IOException {

        try {

            DefaultFeatureCollection featureCollection = new DefaultFeatureCollection();
            // Each parse() call returns the next feature built from the KML stream, and null once
            // the stream is exhausted.
            PullParser parser = new PullParser(new KMLConfiguration(), input, SimpleFeature.class);
            SimpleFeature simpleFeature = (SimpleFeature) parser.parse();
            while (simpleFeature != null) {
                // Placemarks without geometry are dropped, so they never appear in the GeoJSON
                // output.
                if (simpleFeature.getDefaultGeometry() != null) {
                    featureCollection.add(simpleFeature);
                }

                simpleFeature = (SimpleFeature) parser.parse();
            }

            return GeoJSONWriter.toGeoJSON(featureCollection);
        } catch (Exception e) {
            // Any parsing error is logged and the method falls through to return null instead of
            // throwing.
            log.error("KML 文件解析报错：{}", e.getMessage());
        } finally {
            // The stream is always closed here; a null stream ends in a NullPointerException
            // carrying this message, thrown from the finally block.
            Objects.requireNonNull(input, "KML 文件输入流为空").close();
        }

        return null;
    }


    /**
     * Writes the charset's name, for example "UTF-8", into dir/name.cpg so that shapefile readers
     * decode the .dbf attributes in that charset; write errors are only printed.
     */
    private static void generateCpgFile(String localDirPath, String name, Charset charset) {
        File file = new File(localDirPath + File.separator + name + ".cpg");
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(file))) {

            writer.write(charset.toString());
            writer.flush();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 转换成Shp文件
     *
     * @param features features
     * @param shpPath  shpPath含有文件后缀
     */
    private static boolean generateShp(SimpleFeatureCollection features, String shpPath) {

        //region  对输入要素
        SimpleFeatureType schema = features.getSchema();
        // Kept to copy its occurrence limits and CRS into the renamed descriptor.
        GeometryDescriptor geom = schema.getGeometryDescriptor();
        List<AttributeDescriptor> attributes = schema.getAttributeDescriptors();
        GeometryType geomType = null;
        List<AttributeDescriptor> attribs = new ArrayList<>();
        // Splits the schema into geometry and non-geometry attributes; if there are several
        // geometry attributes, the last one's type is kept.
        for (AttributeDescriptor attrib : attributes) {
            AttributeType type = attrib.getType();
            if (type instanceof GeometryType) {
                geomType = (GeometryType) type;
                continue;
            }
            attribs.add(attrib);
        }
        // Without any geometry attribute nothing can be written as a shapefile, so false is
        // returned before touching the disk.
        if (geomType == null) {
            return false;
        }
        // The geometry is renamed "the_geom", the name shpToWkt maps back to "wkt"; a missing CRS
        // defaults to WGS84.
        GeometryTypeImpl gt = new GeometryTypeImpl(new NameImpl("the_geom"), geomType.getBinding(),
                (geom.getCoordinateReferenceSystem() == null ? DefaultGeographicCRS.WGS84
                        : geom.getCoordinateReferenceSystem()),
                geomType.isIdentified(), geomType.isAbstract(), geomType.getRestrictions(), geomType.getSuper(),
                geomType.getDescription());
        GeometryDescriptor geomDesc = new GeometryDescriptorImpl(gt, new NameImpl("the_geom"), geom.getMinOccurs(),
                geom.getMaxOccurs(), geom.isNillable(), geom.getDefaultValue());
        // The geometry descriptor is moved to the front while the other attributes keep their
        // order.
        attribs.add(0, geomDesc);
        SimpleFeatureTypeImpl impl = new SimpleFeatureTypeImpl(schema.getName(), attribs, geomDesc, schema.isAbstract(),
                schema.getRestrictions(), schema.getSuper(), schema.getDescription());
        List<SimpleFeature> outFeatureList = new ArrayList<SimpleFeature>();
        try (SimpleFeatureIterator iterator = features.features()) {
            while (iterator.hasNext()) {
                SimpleFeature f = iterator.next();
                // reType copies attributes by name, so the old geometry, for example one named
                // "geometry", would not land in "the_geom"; the next line copies it explicitly.
                SimpleFeature reType = DataUtilities.reType(impl, f, true);
                reType.setAttribute(impl.getGeometryDescriptor().getName(),
                        f.getAttribute(schema.getGeometryDescriptor().getName()));
                outFeatureList.add(reType);
            }
        }
        //endregion

        return saveFeaturesToShp(outFeatureList, impl, shpPath);
    }

    /**
     * Creates missing parent directories and asks for a spatial index. An IOException during setup
     * or a failed, rolled-back write gives false; a read-only source still returns true.
     */
    private static boolean saveFeaturesToShp(List<SimpleFeature> features, SimpleFeatureType type, String shpPath) {
        try {
            //region 根据目录创建SHP数据存储
            ShapefileDataStoreFactory dataStoreFactory = new ShapefileDataStoreFactory();
            File shpFile = new File(shpPath);
            String parentPath = shpFile.getParent();

            FileUtil.mkdir(parentPath);

            // The file name without extension, so "/out/roads.shp" gives "roads" and the code page
            // file becomes "/out/roads.cpg".
            String name = FileNameUtil.getPrefix(shpPath);
            Map<String, Serializable> params = new HashMap<>(5);
            params.put(ShapefileDataStoreFactory.URLP.key, shpFile.toURI().toURL());
            // Requests a spatial index file alongside the shapefile.
            params.put(ShapefileDataStoreFactory.CREATE_SPATIAL_INDEX.key, Boolean.TRUE);
            ShapefileDataStore newDataStore = (ShapefileDataStore) dataStoreFactory.createNewDataStore(params);

            // 支持中文
            newDataStore.setCharset(StandardCharsets.UTF_8);

            // Creates the shapefile set on disk using the rebuilt schema whose first attribute is
            // "the_geom".
            newDataStore.createSchema(type);
            //endregion

            Transaction transaction = new DefaultTransaction("create");
            // A shapefile store holds exactly one feature type, so the first name is the one just
            // created.
            String typeName = newDataStore.getTypeNames()[0];
            ContentFeatureSource featureSource = newDataStore.getFeatureSource(typeName);
            if (featureSource instanceof SimpleFeatureStore) {
                SimpleFeatureStore featureStore = (SimpleFeatureStore) featureSource;


                ListFeatureCollection collection = new ListFeatureCollection(type, features);

                featureStore.setTransaction(transaction);
                try {
                    featureStore.addFeatures(collection);

                    // The .cpg file is written before the commit so it exists whenever the
                    // features are committed, matching the UTF-8 charset set above.
                    generateCpgFile(parentPath, name, StandardCharsets.UTF_8);

                    transaction.commit();
                } catch (Exception problem) {
                    problem.printStackTrace();
                    // On any failure the added features are rolled back and false is returned,
                    // even though the finally block still runs.
                    transaction.rollback();
                    return false;
                } finally {

                    // Closes the transaction and releases the store's file handles on both success
                    // and failure.
                    transaction.close();
                    newDataStore.dispose();
                }

            } else {
                // Only logs the problem; execution still reaches return true below.
                log.warn(typeName + " does not support read/write access");
            }

            return true;
        } catch (IOException e) {
            log.warn("保存shp失败, {}", e.getMessage());
            return false;
        }

    }

    private GeoUtil() {
        // Reflection or other calls to this constructor fail, because every member is static.
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }


}
