/*
 * Checks the licence gate on the advanced history. A refused licence shows a dialog whose retry
 * brings up a new one, and keeps 100 draws with the trial menu item hidden. A licensed app offers
 * the trial, loads 200 draws when it is accepted, and drops back once the stored acceptance time
 * is old. JUnit runs AppTestCase's newProcess before this class's @Before, so the singletons are
 * cleared and then the advHistory pref is set.
 */
package net.wingchan.thunderball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;

import app.analysis.AppPrefs;
import app.analysis.HistoryFragment;
import app.analysis.LicenseManager;

public class LicenseTest extends AppTestCase {
    @Before
    public void advancedHistoryOffered() {
        // commit writes synchronously, so the pref is in place before the activity reads it at
        // start.
        prefs().edit().putBoolean("advHistory", true).commit();
    }

    boolean trialItemShown() {
        // Reads the item's visibility from the options menu Robolectric recorded for the activity.
        return shadowOf(activity).getOptionsMenu().findItem(R.id.action_adv_history).isVisible();
    }

    String title() {
        HistoryFragment history = shown();
        return ((TextView) history.rootView.findViewById(R.id.tvHistoryTitle)).getText().toString();
    }

    /** Tests of what lies behind the check start here: the test itself makes the licence good. */
    void licensedByTheTest() throws Exception {
        // Starting on no tab lets the licence check answer first. licensed is then set on the
        // instance getInstance returns, and only afterwards is History shown, so it renders as
        // licensed.
        start(null);
        LicenseManager.getInstance(activity).licensed = true;
        StartApp.showTab(activity, "History");
    }

    @Test
    public void refusedLicenceOffersRetryAndHidesTheTrial() throws Exception {
        start("History");
        assertFalse(LicenseManager.getInstance(activity).licensed);
        AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.licence_title), shadowOf(dialog).getTitle().toString());
        // The positive button retries. After idling, the newest dialog must be a different one
        // that is showing, while licensed stays false.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        AlertDialog again = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(dialog, again);
        assertTrue(again.isShowing());
        assertFalse(LicenseManager.getInstance(activity).licensed);
        assertFalse(trialItemShown());
        assertEquals("Last 100 draws", title());
    }

    @Test
    public void acceptingTheTrialLoads200Draws() throws Exception {
        licensedByTheTest();
        assertTrue(trialItemShown());
        // clickMenuItem reports whether the activity handled the item; settle then waits for the
        // 200-draw fetch.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_adv_history));
        StartApp.settle(activity);
        assertTrue(AppPrefs.getInstance().isAdvancedFeaturesAccepted());
        assertEquals("Last 200 draws", title());
        assertEquals(30, ((HistoryFragment) shown()).historyTable.getChildCount());
        assertFalse(trialItemShown());
    }

    @Test
    public void anExpiredTrialGoesBackTo100Draws() throws Exception {
        // Marks the trial accepted before start, so History opens at 200 draws.
        AppPrefs.getInstance().setAdvancedFeaturesAccepted(true);
        licensedByTheTest();
        assertEquals("Last 200 draws", title());
        // Stores an acceptance time 25 hours back (25 × 3,600,000 ms). Pause then resume make the
        // app read it again.
        prefs().edit().putLong("ADV_FEATURES_ENABLED_TIMESTAMP", System.currentTimeMillis() - 25 * 3600000L).commit();
        controller.pause().resume();
        StartApp.settle(activity);
        assertFalse(AppPrefs.getInstance().isAdvancedFeaturesAccepted());
        assertEquals("Last 100 draws", title());
        assertTrue(trialItemShown());
    }
}
