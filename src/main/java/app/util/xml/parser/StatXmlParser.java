package app.util.xml.parser;

import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

import app.analysis.model.BallStat;

/**
 * Parses {@code <ballstats><ballstat><ballNumber>..</ballNumber>..</ballstat>..</ballstats>}.
 */
public final class StatXmlParser {
    private StatXmlParser() {
    }

    /** One BallStat per ballstat element, in document order. */
    public static List<BallStat> parseBallStats(InputSource is) throws Exception {
        XMLReader reader = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
        try {
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (SAXException ignored) {
            // The parser does not support these features
        }
        BallStatHandler handler = new BallStatHandler();
        reader.setContentHandler(handler);
        reader.parse(is);
        return handler.stats;
    }

    private static final class BallStatHandler extends DefaultHandler {
        final List<BallStat> stats = new ArrayList<>();
        private BallStat current;
        private final StringBuilder text = new StringBuilder();

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes) {
            text.setLength(0);
            if (name(localName, qName).equals("ballstat")) {
                current = new BallStat();
            }
        }

        @Override
        public void characters(char[] ch, int start, int length) {
            text.append(ch, start, length);
        }

        @Override
        public void endElement(String uri, String localName, String qName) {
            if (current == null) {
                return;
            }
            String value = text.toString().trim();
            switch (name(localName, qName)) {
                case "ballstat" -> {
                    stats.add(current);
                    current = null;
                }
                case "ballNumber" -> current.ballNumber = value;
                case "firstValue" -> current.firstValue = value;
                case "secondValue" -> current.secondValue = value;
                case "firstHighlight" -> current.firstHighlight = value;
                case "secondHighlight" -> current.secondHighlight = value;
                case "count" -> current.count = value;
                case "hot" -> current.hot = value;
                case "cool" -> current.cool = value;
                case "current" -> current.current = value;
                default -> { }
            }
        }

        /** Without namespace support the parser passes an empty localName, so fall back to qName. */
        private static String name(String localName, String qName) {
            return localName == null || localName.isEmpty() ? qName : localName;
        }
    }
}
