/*
 * Opens a KMZ archive as a zip and converts every KML entry inside it to a JTS geometry, going KML
 * to GeoJSON to WKT to geometry. The geometries are then joined into one WKT string. Any
 * exception, including an unreadable archive, is logged and turned into null.
 */
package cc.torlanex.faith.tool.geotool.convert;

import cc.torlanex.faith.tool.geotool.constant.ExtName;
import cc.torlanex.faith.tool.geotool.utils.GeoUtil;

import java.io.File;
import java.io.InputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.GeometryCollection;
import org.locationtech.jts.geom.GeometryFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KmzFileParser implements IFileParser {

    private static final Logger log = LoggerFactory.getLogger(KmzFileParser.class);

    @Override
    public String parse(File file) {

        // The try-with-resources closes the archive on every exit, and a missing or non-zip file
        // makes this constructor throw, landing in the catch below.
        try (ZipFile zip  = new ZipFile(file);) {

            Enumeration<? extends ZipEntry> entries = zip.entries();

            if (!file.exists()){
                return null;
            } else {
                List<Geometry> geometries = new ArrayList<>();
                while(entries.hasMoreElements()){
                    ZipEntry entry = entries.nextElement();
                    // The entry name is URL-decoded only for the suffix test; the metadata-folder
                    // checks use the raw name.
                    String name = URLDecoder.decode(entry.getName(), "UTF-8");
                    // Entries under "__MACOSX" or named ".DS_STORE" are skipped, and only names
                    // ending in ".kml" are parsed.
                    if (!entry.getName().contains("__MACOSX") && !entry.getName().contains(".DS_STORE") && name.endsWith(ExtName.KML)){
                        InputStream in = zip.getInputStream(entry);
                        String geoJson = GeoUtil.kmlToGeoJson(in);
                        String wkt = GeoUtil.geoJsonToWkt(geoJson);
                        geometries.add(GeoUtil.wktToGeometry(wkt));
                    }
                }
                // A single geometry is returned as is; zero entries give an empty
                // GeometryCollection, and three KML entries give a GeometryCollection of three
                // members.
                if (geometries.size() != 1){
                    GeometryFactory geometryFactory = new GeometryFactory();
                    GeometryCollection geometryCollection = geometryFactory.createGeometryCollection(geometries.toArray(new Geometry[0]));
                    // JTS geometries print as WKT, so toString supplies the result text.
                    return geometryCollection.toString();
                } else {
                    return geometries.get(0).toString();
                }
            }
        }catch (Exception e){
            log.warn("kmz文件解析异常", e);
            return null;
        }

    }
}
