package app.analysis.model;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads {@code <oddeven><stat><oddEvenCount>..</oddEvenCount>..</stat>..</oddeven>}: one DrawStats
 * per stat element, each field taken from the child element of the same name.
 */
public class DrawStatsXmlHandler extends DefaultHandler {
    public List<DrawStats> stats = new ArrayList<>();
    private DrawStats current;
    private final StringBuilder text = new StringBuilder();

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        text.setLength(0);
        if (DrawXmlHandler.name(localName, qName).equals("stat")) {
            current = new DrawStats();
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        text.append(ch, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        String name = DrawXmlHandler.name(localName, qName);
        if (current == null) {
            return;
        }
        String value = text.toString().trim();
        switch (name) {
            case "stat" -> {
                stats.add(current);
                current = null;
            }
            case "oddEvenCount" -> current.oddEvenCount = value;
            case "drawProportion" -> current.drawProportion = value;
            case "drawFrequency" -> current.drawFrequency = value;
            case "actualFrequency" -> current.actualFrequency = value;
            case "lastOccurrence" -> current.lastOccurrence = value;
            default -> { }
        }
    }
}
