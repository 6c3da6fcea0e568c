// Stand-in for the ads SDK's logging helper (shrunk name): logs through android.util.Log.
package c.b.b.b.c.l;

import android.util.Log;

public class f_2 {
    public static final String TAG = "Ads";

    public static void S2(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }

    public static void i3(String msg, Throwable t) {
        Log.w(TAG, msg, t);
    }
}
