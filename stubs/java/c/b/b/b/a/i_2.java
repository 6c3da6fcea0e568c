// Stand-in for the ads SDK's AdView (shrunk name): a plain placeholder so the app's code runs; no ad service is reached.
package c.b.b.b.a;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class i_2 extends FrameLayout {
    /** Text shown at the start of the placeholder, followed by the ad unit id. */
    public static final String PLACEHOLDER_TEXT = "Ad";

    private String adUnitId;
    private g_2 adSize;
    private TextView placeholder;
    private boolean paused;
    private boolean destroyed;

    public i_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(g_2 adSize) {
        this.adSize = adSize;
    }

    public g_2 getAdSize() {
        return adSize;
    }

    /** Load: shows a placeholder box sized to the ad size. Does nothing after a(). */
    public void b(f_2 request) {
        if (destroyed) return;
        removeAllViews();
        placeholder = new TextView(getContext());
        placeholder.setText(PLACEHOLDER_TEXT + " " + adUnitId);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.DKGRAY);
        placeholder.setBackgroundColor(Color.LTGRAY);
        int w = ViewGroup.LayoutParams.MATCH_PARENT;
        int h = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (adSize != null) {
            if (adSize.getWidth() > 0) w = adSize.getWidthInPixels(getContext());
            if (adSize.getHeight() > 0) h = adSize.getHeightInPixels(getContext());
        }
        addView(placeholder, new FrameLayout.LayoutParams(w, h, Gravity.CENTER));
    }

    /** The placeholder shown by the last load, or null when none is shown. */
    public TextView getPlaceholder() {
        return placeholder != null && placeholder.getParent() == this ? placeholder : null;
    }

    public boolean isLoaded() {
        return getPlaceholder() != null;
    }

    /** Destroy. */
    public void a() {
        removeAllViews();
        placeholder = null;
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /** Pause. */
    public void c() {
        paused = true;
    }

    /** Resume. */
    public void d() {
        paused = false;
    }

    public boolean isPaused() {
        return paused;
    }
}
