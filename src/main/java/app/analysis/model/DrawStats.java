package app.analysis.model;

/**
 * Statistics for one odd/even split of the five main balls. Every field holds the text of the
 * child element of the same name inside a stat element, or "" when that element was missing.
 */
public class DrawStats {
    /** "odd|even", e.g. "3|2". */
    public String oddEvenCount = "";
    /** Chance of this split in percent, e.g. "33.86%". */
    public String drawProportion = "";
    /** Expected frequency, e.g. "1 in 2.95". */
    public String drawFrequency = "";
    /** How many stored draws had this split. */
    public String actualFrequency = "";
    /** Draws since the split last came: "0" for the newest draw, "-1" for never. */
    public String lastOccurrence = "";
}
