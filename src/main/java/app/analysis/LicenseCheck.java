/*
 * Records the licence checker's answer in the shared LicenseManager so later code can read it and,
 * on a refusal, has the calling screen open its retry dialog.
 */
package app.analysis;

import android.app.Activity;

import com.google.android.vending.licensing.LicenseChecker;

import net.wingchan.thunderball.MainActivity;

/**
 * Receives the licence answer; on a refusal MainActivity offers to check again.
 */
public final class LicenseCheck implements LicenseChecker.Callback {
    public final LicenseManager licenseManager;

    public LicenseCheck(LicenseManager licenseManager) {
        this.licenseManager = licenseManager;
    }

    @Override
    public void a(Activity activity, boolean licensed) {
        // Stored before any dialog, so a refusal is kept in the flag even while the dialog is up;
        // the cast relies on the check having been started from MainActivity.
        licenseManager.licensed = licensed;
        if (!licensed) {
            ((MainActivity) activity).showLicenseDialog();
        }
    }
}
