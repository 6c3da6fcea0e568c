/*
 * Checks the Latest screen against the server's newest draw, then its handling of a refresh, a
 * draw whose prizes are not yet out, a lost network and a refused request. Most tests start on the
 * Latest tab and read views from the fragment's rootView. One test posts a DrawResult straight to
 * the fragment's handler, bypassing the network. Another swaps the application class through
 * Robolectric's @Config.
 */
package net.wingchan.thunderball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Message;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.analysis.LatestFragment;
import app.analysis.model.DrawResult;

public class LatestFragmentTest extends AppTestCase {
    /** Signs its requests with the wrong key, so the server answers 401. */
    public static class WrongKeyApp extends MyApp {
        /**
         * Keeps MyApp's signing and date but passes it a different key, so only the signature
         * differs from a normal request.
         */
        @Override
        public String getAuthorization(String apiKey, String date) {
            return super.getAuthorization("WRONG_KEY", date);
        }
    }

    /**
     * Text of one cell. The tests read prize rows 1 to 9 of the table's ten children and leave row
     * 0 alone.
     */
    static String text(TableLayout table, int row, int column) {
        return ((TextView) ((TableRow) table.getChildAt(row)).getChildAt(column)).getText().toString();
    }

    @Test
    public void showsTheNewestDrawAndRefreshes() throws Exception {
        start("Latest");
        LatestFragment latest = shown();
        assertEquals("2026-12-02 (Wednesday)", ((TextView) latest.rootView.findViewById(R.id.tvDraw)).getText().toString());
        assertEquals("12", ((TextView) latest.rootView.findViewById(R.id.tvBallSet)).getText().toString());
        assertEquals("Lancelot", ((TextView) latest.rootView.findViewById(R.id.tvMachineUsed)).getText().toString());
        TableLayout prizes = latest.rootView.findViewById(R.id.prizeTable);
        // Ten children: row 0 plus the nine prize rows read here and in the next test.
        assertEquals(10, prizes.getChildCount());
        assertEquals("1", text(prizes, 1, 1));
        assertEquals("£500,000", text(prizes, 1, 2));
        assertEquals("20382", text(prizes, 9, 1));
        TableRow balls = (TableRow) ((TableLayout) latest.rootView.findViewById(R.id.tlBallResult)).getChildAt(0);
        // Seven children, with child 5 being the "+" text between the ball views.
        assertEquals(7, balls.getChildCount());
        assertEquals("+", ((TextView) balls.getChildAt(5)).getText().toString());

        int toasts = ShadowToast.shownToastCount();
        pull(latest.refreshLayout);
        // A pull must add exactly one toast, and it must be the refresh-done message.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(activity.getString(R.string.msg_refreshdone), ShadowToast.getTextOfLatestToast());
        assertFalse(latest.refreshLayout.isRefreshing());
        assertEquals(10, prizes.getChildCount());
        assertEquals("£500,000", text(prizes, 1, 2));
    }

    @Test
    public void prizeStatusZeroShowsTheNoticeInTheFourthRow() throws Exception {
        start("Latest");
        LatestFragment latest = shown();
        DrawResult draw = new DrawResult();
        draw.drawDate = "2026-11-25";
        draw.prizeStatus = "0";
        draw.ball1 = draw.ball2 = draw.ball3 = draw.ball4 = draw.ball5 = draw.thunderball = "1";
        // Sends what=1 with a one-draw list to the fragment's handler, the path the test takes
        // fetched results to follow; idle() then runs it on the main looper.
        Message.obtain(latest.handler, 1, Collections.singletonList(draw)).sendToTarget();
        idle();
        TableLayout prizes = latest.rootView.findViewById(R.id.prizeTable);
        assertEquals(10, prizes.getChildCount());
        for (int row = 1; row <= 9; row++) {
            // Only row 4 carries the not-yet-available notice, in two cells; the other eight prize
            // rows keep three cells with an empty second cell.
            boolean notice = row == 4;
            assertEquals(notice ? 2 : 3, ((TableRow) prizes.getChildAt(row)).getChildCount());
            assertEquals(notice ? activity.getString(R.string.msg_notyetavailable) : "", text(prizes, row, 1));
        }
    }

    @Test
    public void noNetworkShowsTheErrorDialog() throws Exception {
        start("Latest");
        LatestFragment latest = shown();
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes the next pull find no connection. The dialog checked
        // is the newest AlertDialog Robolectric recorded.
        shadowOf(manager).setActiveNetworkInfo(null);
        pull(latest.refreshLayout);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.err_no_internet), shadowOf(dialog).getMessage().toString());
    }

    @Test
    @Config(application = WrongKeyApp.class)
    public void refusedRequestShowsTheNoDataMessage() throws Exception {
        start("Latest");
        LatestFragment latest = shown();
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.msg_no_data_found)));
        // With no data the prize table has zero children, against ten after a successful fetch.
        assertEquals(0, ((TableLayout) latest.rootView.findViewById(R.id.prizeTable)).getChildCount());
    }
}
