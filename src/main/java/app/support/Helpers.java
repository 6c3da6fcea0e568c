package app.support;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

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
    public static AdRequest.Builder attachAdView(ViewGroup container, AdView adView) {
        container.addView(adView);
        return new AdRequest.Builder();
    }
}
