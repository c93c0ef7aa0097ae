/* Stand-in for GeoTools, which the package registries here do not serve: only what 002_geotool calls. */
package org.geotools.xsd;

import java.io.InputStream;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.List;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLEventWriter;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.XMLEvent;

import org.geotools.feature.simple.SimpleFeatureBuilder;
import org.geotools.kml.v22.KMLConfiguration;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.io.ParseException;
import org.locationtech.jts.io.kml.KMLReader;
import org.opengis.feature.simple.SimpleFeatureType;

/**
 * Pulls the KML Placemarks from a stream, one at each parse(), as features.
 */
public class PullParser {

    private static final List<String> GEOMETRIES = Arrays.asList("Point", "LineString", "LinearRing", "Polygon", "MultiGeometry");

    private final XMLEventReader reader;

    private final SimpleFeatureType type;

    private int count;

    /**
     * @param type kept for the callers; Placemarks are read as features
     */
    public PullParser(KMLConfiguration configuration, InputStream input, Class<?> type) throws XMLStreamException {
        this.reader = XMLInputFactory.newInstance().createXMLEventReader(input);
        this.type = configuration.getPlacemarkType();
    }

    /**
     * @return the next Placemark with its name, description and geometry (null without one), or null after the last
     */
    public Object parse() throws XMLStreamException, ParseException {
        while (reader.hasNext()) {
            XMLEvent event = reader.nextEvent();
            if (event.isStartElement() && "Placemark".equals(event.asStartElement().getName().getLocalPart())) {
                return placemark();
            }
        }
        return null;
    }

    private Object placemark() throws XMLStreamException, ParseException {
        String name = null;
        String description = null;
        Geometry geometry = null;
        XMLEvent event = reader.nextEvent();
        while (!(event.isEndElement() && "Placemark".equals(event.asEndElement().getName().getLocalPart()))) {
            if (event.isStartElement()) {
                String element = event.asStartElement().getName().getLocalPart();
                if ("name".equals(element)) {
                    name = reader.getElementText();
                } else if ("description".equals(element)) {
                    description = reader.getElementText();
                } else if (GEOMETRIES.contains(element)) {
                    geometry = new KMLReader().read(copy(event));
                }
            }
            event = reader.nextEvent();
        }
        SimpleFeatureBuilder builder = new SimpleFeatureBuilder(type);
        builder.add(name);
        builder.add(description);
        builder.add(geometry);
        return builder.buildFeature("placemark." + ++count);
    }

    /**
     * @return the element that starts with this event, as XML text
     */
    private String copy(XMLEvent start) throws XMLStreamException {
        StringWriter text = new StringWriter();
        XMLEventWriter writer = XMLOutputFactory.newInstance().createXMLEventWriter(text);
        writer.add(start);
        for (int depth = 1; depth > 0; ) {
            XMLEvent event = reader.nextEvent();
            depth += event.isStartElement() ? 1 : event.isEndElement() ? -1 : 0;
            writer.add(event);
        }
        writer.close();
        return text.toString();
    }
}
