package net.wingchan.thunderball;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.analysis.AppPrefs;
import app.analysis.HistoryFragment;
import app.analysis.LicenseManager;

/** What the tests share: the app started as a user starts it, with the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    public ActivityController<MainActivity> controller;
    public MainActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    /** The app's statics outlive an activity; each test starts as a new process would. */
    @Before
    public void newProcess() {
        AppPrefs.instance = null;
        LicenseManager.instance = null;
        HistoryFragment.extendedHistory = false;
    }

    public static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Starts MainActivity, lets the fetches answer, then touches the named tab. */
    public MainActivity start(String tab) throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        StartApp.settle(activity);
        if (tab != null) {
            StartApp.showTab(activity, tab);
        }
        return activity;
    }

    /** The fragment the main pager shows. */
    @SuppressWarnings("unchecked")
    public <T> T shown() {
        return (T) activity.pagerAdapter.fragments.get(activity.pager.getCurrentItem());
    }

    /** A downward pull on a refresh layout, then the fetches' answers. */
    public void pull(View refreshLayout) throws Exception {
        long now = SystemClock.uptimeMillis();
        float pull = 100 * refreshLayout.getResources().getDisplayMetrics().density;
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 10 + pull, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10 + pull, 0));
        StartApp.settle(activity);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
