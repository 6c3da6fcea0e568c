package net.wingchan.thunderball;

/** The text size styles; AppPrefs stores the name, Medium by default. */
public enum FontStyle {
    Medium, Large, xLarge;

    /** The FontStyle name for a 1-based index, as AppPrefs.getFontStyleIndex() gives it. */
    public static String nameOf(int index) {
        return values()[index - 1].name();
    }
}
