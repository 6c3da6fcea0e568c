package app.analysis.model;

/**
 * Hot/cool figures for one main ball. Every field holds the text of the child element of the same
 * name inside a ballstat element, or "" when that element was missing.
 */
public class BallStat {
    public String ballNumber = "";
    /** How many stored draws hold this ball. */
    public String firstValue = "";
    /** Draws since this ball last came, "0" when it is in the newest draw. */
    public String secondValue = "";
    /** "Yes" or "No": firstValue is among the five highest. */
    public String firstHighlight = "";
    /** "Yes" or "No": secondValue is among the five longest waits. */
    public String secondHighlight = "";
    /** Same as firstValue. */
    public String count = "";
    public String hot = "";
    public String cool = "";
    /** "Yes" when the ball is in the newest draw. */
    public String current = "";
}
