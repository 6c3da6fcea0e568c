package app.util.xml.parser;

import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

import app.analysis.model.BallStat;
import app.analysis.model.ItemXmlHandler;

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
        return handler.items;
    }

    private static final class BallStatHandler extends ItemXmlHandler<BallStat> {
        BallStatHandler() {
            super("ballstat");
        }

        @Override
        protected BallStat newItem() {
            return new BallStat();
        }

        @Override
        protected void set(BallStat b, String field, String value) {
            switch (field) {
                case "ballNumber" -> b.ballNumber = value;
                case "firstValue" -> b.firstValue = value;
                case "secondValue" -> b.secondValue = value;
                case "firstHighlight" -> b.firstHighlight = value;
                case "secondHighlight" -> b.secondHighlight = value;
                case "count" -> b.count = value;
                case "hot" -> b.hot = value;
                case "cool" -> b.cool = value;
                case "current" -> b.current = value;
                default -> { }
            }
        }
    }
}
