/*
 * Checks the History screen after start: the title, one table row per draw the server returns,
 * alternating row colours, and that a pull reloads the same number of rows with exactly one
 * completion toast.
 */
package net.wingchan.thunderball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.analysis.HistoryFragment;

public class HistoryFragmentTest extends AppTestCase {
    /**
     * Reads the colour of a row's ColorDrawable background; a row with any other kind of
     * background throws ClassCastException here.
     */
    static int background(TableRow row) {
        return ((ColorDrawable) row.getBackground()).getColor();
    }

    @Test
    public void showsARowPerDrawAndReloadsOnPull() throws Exception {
        start("History");
        HistoryFragment history = shown();
        assertEquals("Last 100 draws", ((TextView) history.rootView.findViewById(R.id.tvHistoryTitle)).getText().toString());
        TableLayout table = history.historyTable;
        assertEquals(30, table.getChildCount());
        TableRow first = (TableRow) table.getChildAt(0);
        assertEquals("02 Dec 2026\nWednesday", ((TextView) first.getChildAt(0)).getText().toString());
        // The second cell nests a TableLayout whose first row holds six ball views.
        assertEquals(6, ((TableRow) ((TableLayout) first.getChildAt(1)).getChildAt(0)).getChildCount());
        assertEquals(history.backgroundColor, background(first));
        assertEquals(history.altRowColor, background((TableRow) table.getChildAt(1)));
        assertEquals(history.backgroundColor, background((TableRow) table.getChildAt(2)));

        // The toast count is taken before the pull so that exactly one new toast can be asserted,
        // whatever start itself showed.
        int toasts = ShadowToast.shownToastCount();
        pull(history.refreshLayout);
        assertEquals(30, history.historyTable.getChildCount());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.msg_refreshdone)));
    }
}
