/*
 * Forwards every check-state change of a compound button to the fragment's animateDraw, passing
 * the new state and the fragment's own animations field.
 */
package app.analysis;

import android.widget.CompoundButton;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final DrawFragment fragment;

    public CheckChangeListener(DrawFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.fragment.animateDraw(isChecked, this.fragment.animations);
    }
}
