/*
 * Checks the Draw screen's spin toggle. After each stop there must be five strictly increasing
 * numbered ball images and one special ball image, and a pull-to-refresh during a spin must stop
 * it. Ball numbers are recovered from which drawable each ImageView holds.
 */
package net.wingchan.thunderball;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import org.junit.Test;

import app.analysis.DrawFragment;

public class DrawFragmentTest extends AppTestCase {
    /**
     * The five main ball views in display order; assertADrawIsShown relies on this order to check
     * that the numbers are sorted.
     */
    int[] balls = {R.id.imDrawBall1, R.id.imDrawBall2, R.id.imDrawBall3, R.id.imDrawBall4, R.id.imDrawBall5};

    void assertADrawIsShown(DrawFragment draw) {
        int last = 0;
        for (int id : balls) {
            // The drawable's position in numberBalls plus one gives the ball number. A drawable
            // missing from the list gives indexOf -1, so number 0, which fails because last starts
            // at 0. Two equal numbers in a row, say 3 then 3, also fail.
            int number = draw.numberBalls.indexOf(((ImageView) draw.rootView.findViewById(id)).getDrawable()) + 1;
            assertTrue(number > last && number <= 39);
            last = number;
        }
        ImageView special = draw.rootView.findViewById(R.id.imDrawBall6);
        int number = draw.specialBalls.indexOf(special.getDrawable()) + 1;
        assertTrue(number >= 1 && number <= 14);
    }

    @Test
    public void toggleSpinsThenShowsFiveSortedBallsAndASpecialBall() throws Exception {
        start("Draw");
        DrawFragment draw = shown();
        assertADrawIsShown(draw);
        draw.toggleButton.performClick();
        assertTrue(draw.spinning);
        for (int id : new int[] {R.id.imDrawBall1, R.id.imDrawBall6}) {
            assertTrue(((AnimationDrawable) draw.rootView.findViewById(id).getBackground()).isRunning());
        }
        // Each round stops, checks, then clicks again to restart spinning, so the pull below
        // happens while spinning.
        for (int i = 0; i < 20; i++) {
            draw.toggleButton.performClick();
            assertFalse(draw.spinning);
            assertADrawIsShown(draw);
            draw.toggleButton.performClick();
        }
        // A pull while spinning stops and shows a new draw.
        pull(draw.refreshLayout);
        assertFalse(draw.spinning);
        assertFalse(draw.toggleButton.isChecked());
        assertFalse(draw.refreshLayout.isRefreshing());
        assertADrawIsShown(draw);
    }
}
