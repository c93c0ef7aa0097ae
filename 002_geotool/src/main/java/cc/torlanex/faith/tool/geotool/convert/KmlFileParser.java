/*
 * Reads a KML file from disk and returns its geometry as WKT by way of GeoJSON, yielding null when
 * the file is absent or conversion throws.
 */
package cc.torlanex.faith.tool.geotool.convert;

import cc.torlanex.faith.tool.geotool.utils.GeoUtil;

import cn.hutool.core.io.IoUtil;

import java.io.File;
import java.io.InputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KmlFileParser implements IFileParser {

    private static final Logger log = LoggerFactory.getLogger(KmlFileParser.class);

    @Override
    public String parse(File file) {

        try {

            if (!file.exists()){
                return null;
            } else {
                // KML is first converted to GeoJSON, then that GeoJSON to WKT.
                InputStream in = IoUtil.toStream(file);
                String geoJson = GeoUtil.kmlToGeoJson(in);
                return GeoUtil.geoJsonToWkt(geoJson);
            }
        }catch (Exception e){
            log.warn("kmz文件解析异常", e);
            return null;
        }

    }
}
