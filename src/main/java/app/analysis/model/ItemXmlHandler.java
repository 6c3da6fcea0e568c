package app.analysis.model;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads one item per element of the item's name, each field taken from the child element of the
 * same name. Unknown elements are ignored.
 */
public abstract class ItemXmlHandler<T> extends DefaultHandler {
    public final List<T> items = new ArrayList<>();
    private final String itemName;
    private final StringBuilder text = new StringBuilder();
    private T current;

    protected ItemXmlHandler(String itemName) {
        this.itemName = itemName;
    }

    protected abstract T newItem();

    protected abstract void set(T item, String field, String value);

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        text.setLength(0);
        if (name(localName, qName).equals(itemName)) {
            current = newItem();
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
        if (name.equals(itemName)) {
            items.add(current);
            current = null;
        } else {
            set(current, name, text.toString().trim());
        }
    }

    /** Without namespace support the parser passes an empty localName, so fall back to qName. */
    private static String name(String localName, String qName) {
        return localName == null || localName.isEmpty() ? qName : localName;
    }
}
