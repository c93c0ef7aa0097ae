/*
 * Tests GeoUtil's conversions between WKT, GeoJSON, GeoTools features, shapefiles and KML, plus
 * the KML and KMZ file parsers. The GeoJSON fixtures are built from one another: POINT is a bare
 * geometry, FEATURE wraps it with an id and properties, and COLLECTION holds FEATURE, a second
 * point feature and a feature with a null geometry. Tests that need only real geometries strip the
 * null one with replace. kml() wraps placemark strings in a KML document, and zip() writes
 * alternating entry names and contents into a KMZ-style archive.
 */
package cc.torlanex.faith.tool.geotool;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cc.torlanex.faith.tool.geotool.convert.KmlFileParser;
import cc.torlanex.faith.tool.geotool.convert.KmzFileParser;
import cc.torlanex.faith.tool.geotool.exception.GeoException;
import cc.torlanex.faith.tool.geotool.exception.NoSupportTypeException;
import cc.torlanex.faith.tool.geotool.utils.GeoUtil;

import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.geotools.data.geojson.GeoJSONReader;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.locationtech.jts.geom.Geometry;
import org.opengis.feature.simple.SimpleFeature;

class GeoUtilTest {

    /**
     * A bare geometry object rather than a Feature, so geoJsonToWkt and geoJsonToFeatureCollection
     * reject it with NoSupportTypeException.
     */
    private static final String POINT = "{\"type\":\"Point\",\"coordinates\":[1,2]}";

    private static final String FEATURE = "{\"type\":\"Feature\",\"id\":\"f1\",\"geometry\":" + POINT
            + ",\"properties\":{\"name\":\"北京\",\"level\":3}}";

    /**
     * Starts with a comma so it can follow the other features, and removing it with replace leaves
     * a valid two-feature collection.
     */
    private static final String NULL_GEOMETRY_FEATURE = ",{\"type\":\"Feature\",\"geometry\":null,\"properties\":{}}";

    /**
     * Three features in total; the null-geometry one still counts in the raw JSON (3) and in the
     * feature collection (3).
     */
    private static final String COLLECTION = "{\"type\":\"FeatureCollection\",\"features\":[" + FEATURE
            + ",{\"type\":\"Feature\",\"geometry\":{\"type\":\"Point\",\"coordinates\":[3,4]},\"properties\":{\"name\":\"上海\",\"level\":1}}"
            + NULL_GEOMETRY_FEATURE + "]}";

    /**
     * Placemarks are joined with no separator inside a single Document element.
     */
    private static String kml(String... placemarks) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><kml xmlns=\"http://www.opengis.net/kml/2.2\"><Document><name>doc</name>"
                + String.join("", placemarks) + "</Document></kml>";
    }

    private static final String PLACEMARK = "<Placemark><name>A</name><description>first</description>"
            + "<Point><coordinates>1,2</coordinates></Point></Placemark>";

    /**
     * The ring ends where it starts, and the test expects it back as POLYGON ((0 0, 0 1, 1 1, 0
     * 0)).
     */
    private static final String POLYGON_PLACEMARK = "<Placemark><name>B</name><Polygon><outerBoundaryIs><LinearRing>"
            + "<coordinates>0,0 0,1 1,1 0,0</coordinates></LinearRing></outerBoundaryIs></Polygon></Placemark>";

    @Test
    void recognisesWktAndGeoJson() {
        assertTrue(GeoUtil.isWkt("point(1 2)"));
        // Lower-case keywords are accepted, while an unknown keyword such as CIRCLE makes the text
        // not WKT.
        assertTrue(GeoUtil.isNotWkt("CIRCLE(1 2)"));
        assertTrue(GeoUtil.isGeoJson(POINT));
        assertTrue(GeoUtil.isGeoJson(FEATURE));
        assertTrue(GeoUtil.isGeoJson(COLLECTION));
        assertFalse(GeoUtil.isGeoJson("not json"));
        // A Feature whose geometry type is not a GeoJSON geometry type is rejected.
        assertFalse(GeoUtil.isGeoJson("{\"type\":\"Feature\",\"geometry\":{\"type\":\"Circle\"}}"));
        // An empty FeatureCollection is expected to count as not GeoJSON.
        assertTrue(GeoUtil.isNotGeoJson(new JSONObject("{\"type\":\"FeatureCollection\",\"features\":[]}")));
        JSONObject collection = new JSONObject(COLLECTION);
        assertTrue(GeoUtil.isGeoJson(collection));
        assertEquals(3, collection.getJSONArray("features").size());
    }

    @Test
    void readsTheGeometryTypeOfWkt() {
        assertEquals("Polygon", GeoUtil.getGeometryType("POLYGON ((0 0, 0 1, 1 1, 0 0))"));
        // Empty or truncated WKT gives null here, whereas wktToGeometry throws GeoException on the
        // same truncated text.
        assertNull(GeoUtil.getGeometryType(""));
        assertNull(GeoUtil.getGeometryType("POINT (1"));
    }

    @Test
    void wktBecomesOneFeaturePerMember() {
        // A MULTIPOINT with two members gives two features; ids are member indexes, so the second
        // feature has id "1" and a Point geometry.
        JSONArray features = JSONUtil.parseObj(GeoUtil.wktToGeoJson("MULTIPOINT ((1 2), (3 4))")).getJSONArray("features");
        assertEquals(2, features.size());
        assertEquals("1", features.getJSONObject(1).getStr("id"));
        assertEquals("Point", features.getJSONObject(1).getJSONObject("geometry").getStr("type"));
        // Round trip WKT to Geometry to GeoJSON geometry and back, which must reproduce the same
        // text.
        assertEquals("POINT (1 2)", GeoUtil.geoJsonToWkt(GeoUtil.geometryToGeometryJson(GeoUtil.wktToGeometry("POINT (1 2)"))));
        assertNull(GeoUtil.wktToGeoJson(" "));
    }

    @Test
    void geoJsonBecomesWktAndFeatures() {
        assertEquals("POINT (1 2)", GeoUtil.geoJsonToWkt(FEATURE));
        // With two point features, the result is a GEOMETRYCOLLECTION holding their geometries in
        // feature order.
        assertEquals("GEOMETRYCOLLECTION (POINT (1 2), POINT (3 4))",
                GeoUtil.geoJsonToWkt(COLLECTION.replace(NULL_GEOMETRY_FEATURE, "")));
        assertEquals("POINT (1 2)", GeoUtil.geometryJsonToGeometry(FEATURE).toText());

        SimpleFeature feature = GeoUtil.geoJsonToFeature(FEATURE);
        assertEquals("f1", feature.getID());
        assertEquals("北京", feature.getAttribute(new org.geotools.feature.NameImpl("name")));
        // With IdStrategy.FIELD and the field "name", the feature id is taken from that property's
        // value rather than from "f1".
        assertEquals("北京", GeoUtil.geoJsonToFeature(FEATURE, GeoJSONReader.IdStrategy.FIELD, "p.", "name").getID());
        assertEquals(3, GeoUtil.geoJsonToFeatureCollection(COLLECTION).size());
        // A single Feature is accepted as a one-element collection.
        Geometry geometry = GeoUtil.featureCollectionToGeometry(GeoUtil.geoJsonToFeatureCollection(FEATURE));
        assertEquals("POINT (1 2)", geometry.toText());

        assertThrows(NoSupportTypeException.class, () -> GeoUtil.geoJsonToWkt(POINT));
        assertThrows(NoSupportTypeException.class, () -> GeoUtil.geoJsonToFeatureCollection(POINT));
        assertNull(GeoUtil.geoJsonToWkt(""));
        assertThrows(GeoException.class, () -> GeoUtil.wktToGeometry("POINT (1"));
    }

    @Test
    void shapefilesAreWrittenAndReadBack(@TempDir Path dir) throws Exception {
        // The out/cities directories do not exist yet, so the write succeeds only if it creates
        // them.
        String shp = dir.resolve("out/cities/cities.shp").toString();
        assertTrue(GeoUtil.geoJson2Shp(COLLECTION.replace(NULL_GEOMETRY_FEATURE, ""), shp));
        for (String extension : new String[]{".shp", ".shx", ".dbf"}) {
            assertTrue(Files.size(dir.resolve("out/cities/cities" + extension)) > 0, extension);
        }
        // The .cpg sidecar holds exactly the charset name.
        assertEquals("UTF-8", Files.readString(dir.resolve("out/cities/cities.cpg")));

        // One map per record: the geometry is under "wkt" and each attribute under its own name,
        // so level 1 reads back as the string "1".
        List<Map<String, Object>> records = GeoUtil.shpToWkt(new File(shp));
        assertEquals(2, records.size());
        assertEquals("POINT (3 4)", records.get(1).get("wkt"));
        assertEquals("上海", records.get(1).get("name"));
        assertEquals("1", records.get(1).get("level"));

        String lines = dir.resolve("lines.shp").toString();
        // Each member line becomes its own record, still typed as MULTILINESTRING, so record 1
        // holds only the second line.
        assertTrue(GeoUtil.wktToShp("MULTILINESTRING ((0 0, 1 1), (2 2, 3 3))", lines));
        assertEquals("MULTILINESTRING ((2 2, 3 3))", GeoUtil.shpToWkt(new File(lines)).get(1).get("wkt"));

        // The first feature loses its level property, and the write still succeeds with the
        // attribute missing from one feature.
        String noLevel = FEATURE.replace(",\"level\":3", "");
        String partial = dir.resolve("partial.shp").toString();
        assertTrue(GeoUtil.geoJson2Shp(COLLECTION.replace(NULL_GEOMETRY_FEATURE, "").replace(FEATURE, noLevel), partial));
        assertEquals("北京", GeoUtil.shpToWkt(new File(partial)).get(0).get("name"));

        String mixed = "{\"type\":\"FeatureCollection\",\"features\":[" + FEATURE
                + ",{\"type\":\"Feature\",\"geometry\":{\"type\":\"LineString\",\"coordinates\":[[0,0],[1,1]]},\"properties\":{}}]}";
        // A Point feature mixed with a LineString feature cannot share one shapefile, so the write
        // returns false.
        assertFalse(GeoUtil.geoJson2Shp(mixed, dir.resolve("mixed.shp").toString()));
    }

    @Test
    void kmlPlacemarksWithAGeometryBecomeFeatures() throws Exception {
        // The middle placemark has no geometry and is skipped, so three placemarks give two
        // features.
        String kml = kml(PLACEMARK, "<Placemark><name>empty</name></Placemark>", POLYGON_PLACEMARK);
        JSONArray features = JSONUtil.parseObj(GeoUtil.kmlToGeoJson(new ByteArrayInputStream(kml.getBytes(StandardCharsets.UTF_8))))
                .getJSONArray("features");
        assertEquals(2, features.size());
        assertEquals("first", features.getJSONObject(0).getJSONObject("properties").getStr("description"));
        assertEquals("Polygon", features.getJSONObject(1).getJSONObject("geometry").getStr("type"));
    }

    @Test
    void kmlFileGivesItsWkt(@TempDir Path dir) throws Exception {
        File file = dir.resolve("a.kml").toFile();
        Files.writeString(file.toPath(), kml(PLACEMARK));
        assertEquals("POINT (1 2)", new KmlFileParser().parse(file));
        // A missing file gives null rather than an exception.
        assertNull(new KmlFileParser().parse(dir.resolve("missing.kml").toFile()));
    }

    @Test
    void kmzFileGivesItsKmlGeometries(@TempDir Path dir) throws Exception {
        // The archive also holds a junk __MACOSX entry; the result is still just the point from
        // doc.kml.
        File one = zip(dir.resolve("one.kmz").toFile(), "doc.kml", kml(PLACEMARK), "__MACOSX/._doc.kml", "junk");
        assertEquals("POINT (1 2)", new KmzFileParser().parse(one));
        // Two KML entries combine into one GEOMETRYCOLLECTION in entry order.
        File two = zip(dir.resolve("two.kmz").toFile(), "a.kml", kml(PLACEMARK), "b.kml", kml(POLYGON_PLACEMARK));
        assertEquals("GEOMETRYCOLLECTION (POINT (1 2), POLYGON ((0 0, 0 1, 1 1, 0 0)))", new KmzFileParser().parse(two));
        File notZip = dir.resolve("bad.kmz").toFile();
        Files.writeString(notZip.toPath(), "not a zip");
        // A file that is not a zip archive gives null.
        assertNull(new KmzFileParser().parse(notZip));
    }

    /**
     * Arguments alternate between entry name and entry content, so an odd count would index past
     * the end of the array.
     */
    private static File zip(File file, String... entries) throws Exception {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (int i = 0; i < entries.length; i += 2) {
                out.putNextEntry(new ZipEntry(entries[i]));
                out.write(entries[i + 1].getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
        }
        return file;
    }
}
