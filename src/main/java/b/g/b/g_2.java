package b.g.b;

import net.wingchan.thunderball.FontStyle;

public final class g_2 {
    /** The FontStyle name for a 1-based index, as AppPrefs.getFontStyleIndex() gives it. */
    public static String o(int index) {
        return FontStyle.values()[index - 1].name();
    }
}
