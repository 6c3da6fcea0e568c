// Stand-in for the ads SDK's logging helper: logs through android.util.Log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class AdsLog {
    public static final String TAG = "Ads";

    public static void error(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }

    public static void warn(String msg, Throwable t) {
        Log.w(TAG, msg, t);
    }
}
