/*
 * Runs the app under Robolectric with native graphics to look at one screen, and holds the tab and
 * waiting helpers the tests share. start sets the named boolean prefs, builds MainActivity and
 * shows the tab. It then draws the decor view into a PNG and prints the visible texts and any
 * showing dialog. register sets up the messaging service and prints what the server recorded.
 * showTab and touchTab find tabs by their text, settle polls the main looper, and busy looks for a
 * visible ProgressBar.
 */
package net.wingchan.thunderball;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start: MainActivity under Robolectric on the tab named by -Dtab (Latest, History,
 * Analysis, Stat, Draw, or a Stat sub-tab: Hot/Cool, Odd/Even, Numbers), with the boolean prefs named
 * in -Dprefs set. Leaves target/screenshots/TAB.png and prints the texts shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        TestServer.start();
        // Takes comma-separated names: -Dprefs=advHistory,x sets both to true before the activity
        // is built. An empty property splits into one empty string, which is skipped.
        for (String pref : System.getProperty("prefs", "").split(",")) {
            if (!pref.isEmpty()) {
                PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                        .edit().putBoolean(pref, true).commit();
            }
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String tab = System.getProperty("tab", "Latest");
        // showTab settles after touching, so the screenshot below shows fetched data. An unknown
        // name throws before any file is written.
        showTab(activity, tab);
        View screen = activity.getWindow().getDecorView();
        // The bitmap is sized to the laid-out decor view; native graphics mode lets draw fill it
        // with real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // A '/' in the name, as in Hot/Cool, would make a subdirectory, so it becomes '-':
        // Hot-Cool.png.
        File file = new File("target/screenshots/" + tab.replace('/', '-') + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + tab + " tab; screenshot " + file.getAbsolutePath());
        printTexts(screen);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may already be dismissed or may not be an AlertDialog; only a showing
        // AlertDialog has its title and message printed.
        if (dialog != null && dialog.isShowing() && dialog instanceof AlertDialog) {
            System.out.println("== dialog: " + shadowOf((AlertDialog) dialog).getTitle() + ": "
                    + shadowOf((AlertDialog) dialog).getMessage());
        }
    }

    /** Makes the stand-in messaging host hand the service a token, then prints the server's record. */
    @Test
    public void register() throws Exception {
        TestServer.start();
        long before = TestServer.REGISTRATIONS.length();
        FCMMessagingService service = Robolectric.setupService(FCMMessagingService.class);
        System.out.println("== token handed to the service: " + service.registrationId);
        // Unlike RegistrationTest, this loop idles the looper in 100 ms steps while waiting, for
        // up to 100 rounds.
        for (int i = 0; i < 100 && TestServer.REGISTRATIONS.length() == before; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(100);
        }
        System.out.println("== the server recorded:");
        System.out.print(new String(Files.readAllBytes(TestServer.REGISTRATIONS.toPath()), "UTF-8")
                .substring((int) before));
    }

    /** Touches the tab of that name, in the Stat tab's strip when the main strip has none. */
    static void showTab(MainActivity activity, String tab) throws InterruptedException {
        // Tries the main strip first. Failing that, it touches the Stat tab by its string
        // resource, settles so the sub-strip exists, then searches analysisTabs. A name found in
        // neither strip throws IllegalArgumentException.
        if (!touchTab(activity.findViewById(R.id.tabs), tab)) {
            touchTab(activity.findViewById(R.id.tabs), activity.getString(R.string.tab_stat));
            settle(activity);
            if (!touchTab(activity.findViewById(R.id.analysisTabs), tab)) {
                throw new IllegalArgumentException("no tab " + tab);
            }
        }
        settle(activity);
    }

    static boolean touchTab(TabLayout tabs, String name) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Treats each child of the strip as a TextView holding the label; the match ignores
            // case, so "draw" finds Draw.
            if (((TextView) tabs.getChildAt(i)).getText().toString().equalsIgnoreCase(name)) {
                tabs.getChildAt(i).performClick();
                return true;
            }
        }
        return false;
    }

    /** Runs the main looper until every fetch has answered (no progress bar shows). */
    static void settle(MainActivity activity) throws InterruptedException {
        // Each round idles, sleeps 100 ms so background fetches get real time to post their
        // results, then idles again to run them. Rounds 0 to 2 never return, so at least about 400
        // ms pass. After 100 rounds, about ten seconds, it returns even if still busy, with no
        // error.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            if (i > 2 && !busy(activity.getWindow().getDecorView())) {
                return;
            }
        }
    }

    static boolean busy(View view) {
        // isShown needs the bar and every ancestor to be visible and attached, so a hidden spinner
        // does not count as busy.
        if (view instanceof ProgressBar && view.isShown()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (busy(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    static void printTexts(View view) {
        // A view that is not visible hides its whole subtree, so recursion stops there. Empty
        // texts are skipped, and newlines print as " / ".
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText().toString().replace("\n", " / "));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
