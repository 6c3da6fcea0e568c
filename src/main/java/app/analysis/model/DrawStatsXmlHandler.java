/*
 * Turns an odd/even statistics document into a list of DrawStats, one for each stat element, in
 * document order. The shared parsing steps come from ItemXmlHandler; this class only names the
 * item element and maps field names to DrawStats fields.
 */
package app.analysis.model;

import java.util.List;

/**
 * Reads {@code <oddeven><stat><oddEvenCount>..</oddEvenCount>..</stat>..</oddeven>}: one DrawStats
 * per stat element.
 */
public class DrawStatsXmlHandler extends ItemXmlHandler<DrawStats> {
    /**
     * The same list object as items, so it fills up while parsing runs.
     */
    public List<DrawStats> stats = items;

    public DrawStatsXmlHandler() {
        super("stat");
    }

    @Override
    protected DrawStats newItem() {
        return new DrawStats();
    }

    @Override
    protected void set(DrawStats d, String field, String value) {
        // A name with no case here, such as the stat element's own parent, leaves the item
        // unchanged, and that field stays "".
        switch (field) {
            case "oddEvenCount": d.oddEvenCount = value; break;
            case "drawProportion": d.drawProportion = value; break;
            case "drawFrequency": d.drawFrequency = value; break;
            case "actualFrequency": d.actualFrequency = value; break;
            case "lastOccurrence": d.lastOccurrence = value; break;
        }
    }
}
