/*
 * A Runnable that, when run, sets the activity's backPressedOnce flag back to false.
 */
package app.analysis;

import net.wingchan.thunderball.MainActivity;

public final class ClearFlagTask implements Runnable {
    public final MainActivity activity;

    public ClearFlagTask(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.backPressedOnce = false;
    }
}
