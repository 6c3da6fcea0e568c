// Stand-in for the licence client and its server: it always refuses. It answers on the main
// thread, as the real client does once the server has replied. No licence server is reached.
package com.google.android.vending.licensing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class LicenseChecker {
    public interface Callback {
        void a(Activity activity, boolean licensed);
    }

    /** checks the licence of this install */
    public void b(Activity activity, Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.a(activity, false));
    }
}
