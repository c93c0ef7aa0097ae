/* Stand-in for GeoTools, which the package registries here do not serve: only what 002_geotool calls. */
package org.geotools.data.geojson;

import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONConfig;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import org.geotools.data.simple.SimpleFeatureCollection;
import org.geotools.data.simple.SimpleFeatureIterator;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.io.geojson.GeoJsonWriter;
import org.opengis.feature.Property;
import org.opengis.feature.simple.SimpleFeature;

/**
 * Writes features as a GeoJSON FeatureCollection: the default geometry as "geometry", other attributes as "properties".
 */
public final class GeoJSONWriter {

    private static final JSONConfig KEEP_NULLS = JSONConfig.create().setIgnoreNullValue(false);

    private GeoJSONWriter() {
    }

    public static String toGeoJSON(SimpleFeatureCollection features) {
        GeoJsonWriter geometryWriter = new GeoJsonWriter();
        geometryWriter.setEncodeCRS(false);
        JSONArray jsonFeatures = new JSONArray();
        try (SimpleFeatureIterator iterator = features.features()) {
            while (iterator.hasNext()) {
                SimpleFeature feature = iterator.next();
                Geometry geometry = (Geometry) feature.getDefaultGeometry();
                JSONObject properties = new JSONObject(KEEP_NULLS);
                for (Property property : feature.getProperties()) {
                    if (property.getValue() != geometry) {
                        properties.set(property.getName().toString(), property.getValue());
                    }
                }
                jsonFeatures.add(new JSONObject(KEEP_NULLS).set("type", "Feature").set("id", feature.getID())
                        .set("geometry", geometry == null ? null : JSONUtil.parseObj(geometryWriter.write(geometry)))
                        .set("properties", properties));
            }
        }
        return new JSONObject().set("type", "FeatureCollection").set("features", jsonFeatures).toString();
    }
}
