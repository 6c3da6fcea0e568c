package app.analysis.model;

/**
 * One draw as sent by the results service. Every field holds the text of the child element of the
 * same name inside a draw element, or "" when that element was missing.
 */
public class DrawResult {
    public String drawDate = "";
    public String ballSet = "";
    public String machineUsed = "";
    /** "1" when the prize amounts are paid out, "0" when they are not yet available. */
    public String prizeStatus = "";
    public String prizeAmount1 = "";
    public String prizeAmount2 = "";
    public String prizeAmount3 = "";
    public String prizeAmount4 = "";
    public String prizeAmount5 = "";
    public String prizeAmount6 = "";
    public String prizeAmount7 = "";
    public String prizeAmount8 = "";
    public String prizeAmount9 = "";
    public String winners1 = "";
    public String winners2 = "";
    public String winners3 = "";
    public String winners4 = "";
    public String winners5 = "";
    public String winners6 = "";
    public String winners7 = "";
    public String winners8 = "";
    public String winners9 = "";
    public String ball1 = "";
    public String ball2 = "";
    public String ball3 = "";
    public String ball4 = "";
    public String ball5 = "";
    /** The special ball, 1-14. */
    public String thunderball = "";
}
