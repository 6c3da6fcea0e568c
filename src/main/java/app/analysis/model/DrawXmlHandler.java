/*
 * Turns a draws document from the results service into a list of DrawResult, one for each draw
 * element, in document order. ItemXmlHandler tracks the open item and gathers element text; this
 * class only gives the item element's name, makes empty DrawResult objects and copies each field's
 * text into the field of the same name. Values arrive trimmed and stay strings, so a caller that
 * needs a number must parse it.
 */
package app.analysis.model;

import java.util.List;

/**
 * Reads {@code <draws><draw><drawDate>..</drawDate>..</draw>..</draws>}: one DrawResult per draw
 * element.
 */
public class DrawXmlHandler extends ItemXmlHandler<DrawResult> {
    /**
     * Aliases items: reading it before parsing ends gives the draws finished so far.
     */
    public List<DrawResult> draws = items;

    public DrawXmlHandler() {
        // Only an element named exactly draw starts an item; the draws root does not match, and
        // text outside any draw is dropped.
        super("draw");
    }

    @Override
    protected DrawResult newItem() {
        return new DrawResult();
    }

    @Override
    protected void set(DrawResult d, String field, String value) {
        // Example: inside a draw, the element ball1 with text " 7 " arrives here as field "ball1"
        // and value "7". A field name with no case is ignored, and if a name repeats, its last
        // value wins.
        switch (field) {
            case "drawDate": d.drawDate = value; break;
            case "ballSet": d.ballSet = value; break;
            case "machineUsed": d.machineUsed = value; break;
            case "prizeStatus": d.prizeStatus = value; break;
            case "prizeAmount1": d.prizeAmount1 = value; break;
            case "prizeAmount2": d.prizeAmount2 = value; break;
            case "prizeAmount3": d.prizeAmount3 = value; break;
            case "prizeAmount4": d.prizeAmount4 = value; break;
            case "prizeAmount5": d.prizeAmount5 = value; break;
            case "prizeAmount6": d.prizeAmount6 = value; break;
            case "prizeAmount7": d.prizeAmount7 = value; break;
            case "prizeAmount8": d.prizeAmount8 = value; break;
            case "prizeAmount9": d.prizeAmount9 = value; break;
            case "winners1": d.winners1 = value; break;
            case "winners2": d.winners2 = value; break;
            case "winners3": d.winners3 = value; break;
            case "winners4": d.winners4 = value; break;
            case "winners5": d.winners5 = value; break;
            case "winners6": d.winners6 = value; break;
            case "winners7": d.winners7 = value; break;
            case "winners8": d.winners8 = value; break;
            case "winners9": d.winners9 = value; break;
            case "ball1": d.ball1 = value; break;
            case "ball2": d.ball2 = value; break;
            case "ball3": d.ball3 = value; break;
            case "ball4": d.ball4 = value; break;
            case "ball5": d.ball5 = value; break;
            case "thunderball": d.thunderball = value; break;
        }
    }
}
