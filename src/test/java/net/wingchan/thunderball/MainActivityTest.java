/*
 * Checks MainActivity's navigation. Each of the five main tabs puts its fragment into the pager,
 * and the Stat tab's own strip switches among three analysis screens. A second back press after
 * the two-second window only re-arms the exit, and the first options item opens a list dialog.
 * Tabs are touched by clicking their views, and StartApp.settle runs the main looper until no
 * progress bar shows.
 */
package net.wingchan.thunderball;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.Menu;

import com.google.android.material.tabs.TabLayout;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.analysis.DrawFragment;
import app.analysis.HistoryFragment;
import app.analysis.HotCoolFragment;
import app.analysis.LatestFragment;
import app.analysis.NumberAnalysisFragment;
import app.analysis.OddEvenFragment;
import app.analysis.StatFragment;

public class MainActivityTest extends AppTestCase {
    @Test
    public void fiveTabsEachShowItsScreen() throws Exception {
        start(null);
        TabLayout tabs = activity.findViewById(R.id.tabs);
        // Expected fragment class for each tab, in strip order; HotCoolFragment is also the third
        // main tab.
        Class<?>[] screens = {LatestFragment.class, HistoryFragment.class, HotCoolFragment.class,
                StatFragment.class, DrawFragment.class};
        assertEquals(5, tabs.getChildCount());
        for (int i = 0; i < 5; i++) {
            tabs.getChildAt(i).performClick();
            StartApp.settle(activity);
            androidx.fragment.app.Fragment fragment = shown();
            assertEquals(screens[i], fragment.getClass());
            // The shown fragment's view must be the pager's first child, so the pager displays the
            // current tab's view and not one left from an earlier tab.
            assertSame(fragment.mView, activity.pager.getChildAt(0));
        }
    }

    @Test
    public void statTabShowsTheThreeAnalysisScreens() throws Exception {
        start("Stat");
        StatFragment stat = shown();
        TabLayout tabs = activity.findViewById(R.id.analysisTabs);
        Class<?>[] screens = {HotCoolFragment.class, OddEvenFragment.class, NumberAnalysisFragment.class};
        for (int i = 0; i < 3; i++) {
            tabs.getChildAt(i).performClick();
            StartApp.settle(activity);
            assertEquals(screens[i], stat.pager.currentPage.getClass());
        }
        // Leaving the Stat tab takes its shown page with it.
        StartApp.showTab(activity, "Draw");
        // The test detects that the page was removed by finding the child manager's fragments list
        // empty.
        assertTrue(stat.childManager.fragments.isEmpty());
    }

    @Test
    public void backTwiceWithinTwoSecondsCloses() throws Exception {
        start(null);
        activity.onBackPressed();
        assertTrue(activity.backPressedOnce);
        assertEquals(activity.getString(R.string.msg_press_back_again), ShadowToast.getTextOfLatestToast());
        // Idles the looper for 2100 ms, past the two-second window, so the pending reset clears
        // backPressedOnce. The next press then only re-arms the flag, and the third press finishes
        // the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertFalse(activity.backPressedOnce);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aboutItemListsTheItems() throws Exception {
        start(null);
        // Menu.FIRST is the about item's id. The dialog's list must equal MainActivity.items
        // element for element.
        assertTrue(shadowOf(activity).clickMenuItem(Menu.FIRST));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertArrayEquals(MainActivity.items, shadowOf(dialog).getItems());
    }
}
