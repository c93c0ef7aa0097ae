/* Stand-in for GeoTools, which the package registries here do not serve: only what 002_geotool calls. */
package org.geotools.data.geojson;

import cn.hutool.json.JSON;
import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.geotools.data.collection.ListFeatureCollection;
import org.geotools.data.simple.SimpleFeatureCollection;
import org.geotools.feature.simple.SimpleFeatureBuilder;
import org.geotools.feature.simple.SimpleFeatureTypeBuilder;
import org.geotools.referencing.crs.DefaultGeographicCRS;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.io.ParseException;
import org.locationtech.jts.io.geojson.GeoJsonReader;
import org.opengis.feature.simple.SimpleFeature;
import org.opengis.feature.simple.SimpleFeatureType;

/**
 * Reads GeoJSON features: the geometry becomes the "geometry" attribute (WGS84), each property an attribute.
 */
public final class GeoJSONReader {

    private static final String DEFAULT_PREFIX = "features.";

    /**
     * Where a feature's id comes from; without one there, it is the prefix and the feature's position.
     */
    public enum IdStrategy {
        /**
         * the feature's "id" member
         */
        ID,
        /**
         * the property named by the id field name
         */
        FIELD,
        /**
         * always the prefix and the position
         */
        PREFIX
    }

    private GeoJSONReader() {
    }

    public static SimpleFeature parseFeature(String json) throws IOException {
        return parseFeature(json, IdStrategy.ID, DEFAULT_PREFIX, null);
    }

    public static SimpleFeature parseFeature(String json, IdStrategy idStrategy, String idPrefix, String idFieldName) throws IOException {
        try {
            return read(Collections.singletonList(JSONUtil.parseObj(json)), idStrategy, idPrefix, idFieldName).features().next();
        } catch (ParseException e) {
            throw new IOException(e);
        }
    }

    public static SimpleFeatureCollection parseFeatureCollection(String json) {
        JSONArray features = JSONUtil.parseObj(json).getJSONArray("features");
        try {
            return read(features == null ? Collections.emptyList() : features.toList(JSONObject.class), IdStrategy.ID, DEFAULT_PREFIX, null);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static ListFeatureCollection read(List<JSONObject> jsonFeatures, IdStrategy idStrategy, String idPrefix, String idFieldName)
            throws ParseException {
        Map<String, Class<?>> bindings = new LinkedHashMap<>();
        for (JSONObject jsonFeature : jsonFeatures) {
            JSONObject properties = jsonFeature.getJSONObject("properties");
            if (properties != null) {
                properties.forEach((name, value) -> bindings.putIfAbsent(name, value(value).getClass()));
            }
        }
        SimpleFeatureTypeBuilder typeBuilder = new SimpleFeatureTypeBuilder();
        typeBuilder.setName("features");
        typeBuilder.setCRS(DefaultGeographicCRS.WGS84);
        typeBuilder.add("geometry", Geometry.class);
        bindings.forEach(typeBuilder::add);
        SimpleFeatureType type = typeBuilder.buildFeatureType();

        SimpleFeatureBuilder builder = new SimpleFeatureBuilder(type);
        GeoJsonReader geometryReader = new GeoJsonReader();
        List<SimpleFeature> features = new ArrayList<>();
        for (int i = 0; i < jsonFeatures.size(); i++) {
            JSONObject jsonFeature = jsonFeatures.get(i);
            JSONObject geometry = jsonFeature.getJSONObject("geometry");
            builder.add(geometry == null ? null : geometryReader.read(geometry.toString()));
            JSONObject properties = jsonFeature.getJSONObject("properties");
            for (String name : bindings.keySet()) {
                builder.add(properties == null ? null : value(properties.get(name)));
            }
            Object id = idStrategy == IdStrategy.ID ? jsonFeature.get("id")
                    : idStrategy == IdStrategy.FIELD && properties != null ? properties.get(idFieldName) : null;
            features.add(builder.buildFeature(id != null ? id.toString() : (idPrefix == null ? "" : idPrefix) + i));
        }
        return new ListFeatureCollection(type, features);
    }

    /**
     * Whole numbers stay Integer or Long, other numbers become Double, nested JSON its text.
     */
    private static Object value(Object value) {
        if (value instanceof Number && !(value instanceof Integer || value instanceof Long)) {
            return ((Number) value).doubleValue();
        }
        return value instanceof JSON ? value.toString() : value;
    }
}
