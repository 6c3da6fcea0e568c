/*
 * Tests the Analysis tab and the three pages of the Stat tab against the app's test server, which
 * holds 30 draws. Small helpers walk views by child index and read text or background colour. Each
 * test starts the app on one tab, checks the table layout and chosen cells, pulls to refresh and
 * checks that the tables are rebuilt with the same shape. One test also overlaps a refresh with a
 * running load.
 */
package net.wingchan.thunderball;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.analysis.HotCoolFragment;
import app.analysis.NumberAnalysisFragment;
import app.analysis.OddEvenFragment;
import app.analysis.StatFragment;

/** The Analysis tab and the Stat tab's three screens, from the stand-in server's 30 draws. */
public class AnalysisTest extends AppTestCase {
    /**
     * Each index goes one level deeper: child(v, 1, 0) is the first child of v's second child.
     */
    static View child(View view, int... path) {
        for (int index : path) {
            view = ((ViewGroup) view).getChildAt(index);
        }
        return view;
    }

    static String text(View view, int... path) {
        return ((TextView) child(view, path)).getText().toString();
    }

    /**
     * Works only on views whose background was set as a plain colour.
     */
    static int background(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    <T> T statPage() {
        // The page the Stat tab's own pager shows, cast to whatever type the caller expects.
        return (T) ((StatFragment) shown()).pager.currentPage;
    }

    @Test
    public void hotCoolShowsBallsInRowsOfSix() throws Exception {
        start("Analysis");
        HotCoolFragment hotCool = shown();
        TableLayout table = hotCool.statTable;
        // 39 balls in rows of six take 7 rows of balls, each one followed by another row, 14 rows
        // in all.
        assertEquals(14, table.getChildCount());
        for (int pair = 0; pair < 7; pair++) {
            // 6 × 6 + 3 = 39, so the first six ball rows hold six balls each and the last holds
            // three.
            assertEquals(pair < 6 ? 6 : 3, ((TableRow) table.getChildAt(2 * pair)).getChildCount());
        }
        // Ball 1: drawn 6 times, one of the five most drawn, last seen 1 draw ago.
        assertEquals("6", text(table, 1, 0, 0, 0));
        assertEquals(hotCool.redTextColor, background(child(table, 1, 0, 0, 0)));
        assertEquals("1", text(table, 1, 0, 0, 1));
        // Ball 16 is in the newest draw.
        assertEquals(activity.getColor(R.color.curBallColor), background(child(table, 4, 3)));
        // 30 draws × 5 balls = 150 balls drawn; spread over 39 numbers, integer division gives 150
        // / 39 = 3.
        assertEquals(String.format(activity.getString(R.string.stat_avgopen), 150 / 39),
                ((TextView) hotCool.rootView.findViewById(R.id.tvAvgOpen)).getText().toString());
        pull(hotCool.refreshLayout);
        assertEquals(14, hotCool.statTable.getChildCount());
        // A second pull reloads again.
        int toasts = ShadowToast.shownToastCount();
        pull(hotCool.refreshLayout);
        // Each completed pull shows one "refresh done" toast.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(activity.getString(R.string.msg_refreshdone), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void oddEvenShowsEachSplitWithItsFourRows() throws Exception {
        start("Odd/Even");
        OddEvenFragment oddEven = statPage();
        TableLayout table = oddEven.oddEvenTable;
        // Six splits, from 5|0 to 0|5, with five rows each: a header and four value rows.
        assertEquals(6 * 5, table.getChildCount());
        // 5|0 was never drawn; 4|1 came in the newest draw.
        assertEquals(5, ((TableRow) table.getChildAt(0)).getChildCount());
        // Row 4 is the last row of the 5|0 block, which shows the never-drawn text for its "-1".
        assertEquals(activity.getString(R.string.OddEvenNeverDraw), text(table, 4, 1));
        // Row 5 is the header of the 4|1 block, coloured because that split came in the newest
        // draw.
        assertEquals(oddEven.ballColor, background(table.getChildAt(5)));
        assertEquals("0", text(table, 9, 1));
        assertEquals("5", text(table, 8, 1));
        pull(oddEven.swipeRefreshLayout);
        assertEquals(6 * 5, oddEven.oddEvenTable.getChildCount());
    }

    static String total(TableLayout range) {
        // Path from the range table to the text that shows the range's total.
        return text(range, 0, 0, 1, 0, 1);
    }

    static int summaryOrientation(TableLayout range) {
        return ((LinearLayout) child(range, 0, 0)).getOrientation();
    }

    @Test
    public void numbersShowEachRangeInRowsOfFiveAndKeepTotalsOnReload() throws Exception {
        start("Numbers");
        NumberAnalysisFragment numbers = statPage();
        TableLayout range1 = numbers.rootView.findViewById(R.id.range1Table);
        // The summary, then 5, 5 and 3 balls.
        assertEquals(4, range1.getChildCount());
        assertEquals(5, ((TableRow) range1.getChildAt(1)).getChildCount());
        assertEquals(3, ((TableRow) range1.getChildAt(3)).getChildCount());
        // The three range totals add up to 53 + 51 + 46 = 150, every ball drawn.
        assertEquals("53", total(range1));
        assertEquals("51", total(numbers.rootView.findViewById(R.id.range2Table)));
        assertEquals("46", total(numbers.rootView.findViewById(R.id.range3Table)));
        assertEquals(LinearLayout.HORIZONTAL, summaryOrientation(range1));
        pull(numbers.swipeRefresh);
        assertEquals("53", total(numbers.rootView.findViewById(R.id.range1Table)));
        assertEquals(4, range1.getChildCount());
        // A pull while the first load still runs: both answers come after the pull's reset.
        numbers.loadData(false);
        Thread first = numbers.loaderThread;
        pull(numbers.swipeRefresh);
        first.join();
        // Both loader threads are joined, and idle() then runs their posted results on the main
        // thread.
        numbers.loaderThread.join();
        idle();
        // The total is still 53, not 106, so the overlapping answers did not add up twice.
        assertEquals("53", total(numbers.rootView.findViewById(R.id.range1Table)));
    }

    @Test
    public void largeFontStacksRangeLabelAndTotal() throws Exception {
        // Large font is set before the screen is built; the summary stacks label over total in
        // place of placing them side by side.
        prefs().edit().putString("FONT_STYLE", "Large").commit();
        start("Numbers");
        NumberAnalysisFragment numbers = statPage();
        assertEquals(LinearLayout.VERTICAL, summaryOrientation(numbers.rootView.findViewById(R.id.range1Table)));
    }
}
