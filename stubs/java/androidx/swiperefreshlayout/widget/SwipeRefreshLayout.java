// Stand-in for AndroidX's SwipeRefreshLayout: a FrameLayout that starts a refresh on a downward pull
// when its child is at the top. No spinner is drawn.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {
    /** Pull distance in dp that starts a refresh. */
    public static final int PULL_THRESHOLD_DP = 64;

    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean tracking;
    private boolean fired;
    private float downY;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return true;
    }

    private boolean track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                tracking = !canChildScrollUp();
                fired = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float threshold = PULL_THRESHOLD_DP * getResources().getDisplayMetrics().density;
                // Unlike the AndroidX widget, which starts the refresh only when the finger is
                // lifted past the pull distance, this stub calls onRefresh during the move as soon
                // as the pull passes it.
                if (tracking && !fired && !refreshing && ev.getY() - downY > threshold) {
                    fired = true;
                    refreshing = true;
                    if (listener != null) listener.onRefresh();
                }
                return fired;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                return false;
            default:
                return false;
        }
    }

    private boolean canChildScrollUp() {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        return child != null && child.canScrollVertically(-1);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
