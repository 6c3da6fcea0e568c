package app.analysis.model;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads {@code <draws><draw><drawDate>..</drawDate>..</draw>..</draws>}: one DrawResult per draw
 * element, each field taken from the child element of the same name. Unknown elements are ignored.
 */
public class DrawXmlHandler extends DefaultHandler {
    public List<DrawResult> draws = new ArrayList<>();
    private DrawResult current;
    private final StringBuilder text = new StringBuilder();

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        text.setLength(0);
        if (name(localName, qName).equals("draw")) {
            current = new DrawResult();
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        text.append(ch, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        String name = name(localName, qName);
        if (current == null) {
            return;
        }
        if (name.equals("draw")) {
            draws.add(current);
            current = null;
        } else {
            set(current, name, text.toString().trim());
        }
    }

    /** Without namespace support the parser passes an empty localName, so fall back to qName. */
    static String name(String localName, String qName) {
        return localName == null || localName.isEmpty() ? qName : localName;
    }

    private static void set(DrawResult d, String field, String value) {
        switch (field) {
            case "drawDate" -> d.drawDate = value;
            case "ballSet" -> d.ballSet = value;
            case "machineUsed" -> d.machineUsed = value;
            case "prizeStatus" -> d.prizeStatus = value;
            case "prizeAmount1" -> d.prizeAmount1 = value;
            case "prizeAmount2" -> d.prizeAmount2 = value;
            case "prizeAmount3" -> d.prizeAmount3 = value;
            case "prizeAmount4" -> d.prizeAmount4 = value;
            case "prizeAmount5" -> d.prizeAmount5 = value;
            case "prizeAmount6" -> d.prizeAmount6 = value;
            case "prizeAmount7" -> d.prizeAmount7 = value;
            case "prizeAmount8" -> d.prizeAmount8 = value;
            case "prizeAmount9" -> d.prizeAmount9 = value;
            case "winners1" -> d.winners1 = value;
            case "winners2" -> d.winners2 = value;
            case "winners3" -> d.winners3 = value;
            case "winners4" -> d.winners4 = value;
            case "winners5" -> d.winners5 = value;
            case "winners6" -> d.winners6 = value;
            case "winners7" -> d.winners7 = value;
            case "winners8" -> d.winners8 = value;
            case "winners9" -> d.winners9 = value;
            case "ball1" -> d.ball1 = value;
            case "ball2" -> d.ball2 = value;
            case "ball3" -> d.ball3 = value;
            case "ball4" -> d.ball4 = value;
            case "ball5" -> d.ball5 = value;
            case "thunderball" -> d.thunderball = value;
            default -> { }
        }
    }
}
