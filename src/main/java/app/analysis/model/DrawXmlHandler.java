package app.analysis.model;

import java.util.List;

/**
 * Reads {@code <draws><draw><drawDate>..</drawDate>..</draw>..</draws>}: one DrawResult per draw
 * element.
 */
public class DrawXmlHandler extends ItemXmlHandler<DrawResult> {
    public List<DrawResult> draws = items;

    public DrawXmlHandler() {
        super("draw");
    }

    @Override
    protected DrawResult newItem() {
        return new DrawResult();
    }

    @Override
    protected void set(DrawResult d, String field, String value) {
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
