package app.support;

import android.view.ViewGroup;

import java.util.List;

public final class Helpers {
    public static String concat(String a, String b) {
        return a + b;
    }

    /** The list item for a number counted from base, e.g. ball "7" with base 1 is item 6. */
    public static Object listItem(String number, int base, List<?> list) {
        return list.get(Integer.parseInt(number) - base);
    }

    /** Puts the ad view in its container and starts a new ad request. */
    public static c.b.b.b.a.f_2.a_2 attachAdView(ViewGroup container, c.b.b.b.a.i_2 adView) {
        container.addView(adView);
        return new c.b.b.b.a.f_2.a_2();
    }
}
