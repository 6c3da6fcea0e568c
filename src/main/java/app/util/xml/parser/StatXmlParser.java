/*
 * Parses a ball statistics document into BallStat objects. Each call makes a new SAX reader and a
 * private ItemXmlHandler subclass set up for ballstat items, runs the parse to its end and returns
 * the handler's list. Nothing is shared between calls.
 */
package app.util.xml.parser;

import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

import app.analysis.model.BallStat;
import app.analysis.model.ItemXmlHandler;

/**
 * Parses {@code <ballstats><ballstat><ballNumber>..</ballNumber>..</ballstat>..</ballstats>}.
 */
public final class StatXmlParser {
    /**
     * Only static methods, so no instances are made.
     */
    private StatXmlParser() {
    }

    /** One BallStat per ballstat element, in document order. */
    public static List<BallStat> parseBallStats(InputSource is) throws Exception {
        // SAXParserFactory creates parsers that are not namespace-aware unless told otherwise, so
        // element names reach the handler through qName.
        XMLReader reader = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
        BallStatHandler handler = new BallStatHandler();
        reader.setContentHandler(handler);
        // Parsing runs to the end before this returns; malformed input or a read error is thrown
        // to the caller, and no partial list comes back.
        reader.parse(is);
        // The handler's own list, holding every ballstat read, in the order they appear in the
        // document.
        return handler.items;
    }

    /**
     * Each parse gets its own handler, so its item list and text buffer are never shared between
     * calls.
     */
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
            // Field names with no case, such as the outer ballstats element, are ignored, and the
            // field stays "".
            switch (field) {
                case "ballNumber": b.ballNumber = value; break;
                case "firstValue": b.firstValue = value; break;
                case "secondValue": b.secondValue = value; break;
                case "firstHighlight": b.firstHighlight = value; break;
                case "secondHighlight": b.secondHighlight = value; break;
                case "count": b.count = value; break;
                case "hot": b.hot = value; break;
                case "cool": b.cool = value; break;
                case "current": b.current = value; break;
            }
        }
    }
}
