package app.analysis;

import android.content.Context;

import com.google.android.vending.licensing.LicenseChecker;

/**
 * One per app: the licence client and the last answer it gave.
 */
public final class LicenseManager {
    public static LicenseManager instance;
    public boolean licensed = false;
    public LicenseChecker ad = new LicenseChecker();

    public static LicenseManager getInstance(Context context) {
        if (instance == null) {
            instance = new LicenseManager();
        }
        return instance;
    }
}
