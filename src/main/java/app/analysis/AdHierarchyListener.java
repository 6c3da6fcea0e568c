package app.analysis;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Lets images added to the draw screen's native ad media view keep their aspect ratio.
 */
public final class AdHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public final DrawFragment fragment;

    public AdHierarchyListener(DrawFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        if (child instanceof ImageView) {
            ((ImageView) child).setAdjustViewBounds(true);
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
    }
}
