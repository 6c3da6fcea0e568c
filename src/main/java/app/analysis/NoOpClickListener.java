/*
 * A shared dialog button listener whose click changes no state. The dialog button dismisses its
 * dialog by itself.
 */
package app.analysis;

import android.content.DialogInterface;

import net.wingchan.thunderball.MainActivity;

public final class NoOpClickListener implements DialogInterface.OnClickListener {

    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int index) {
        String[] items = MainActivity.items;
    }
}
