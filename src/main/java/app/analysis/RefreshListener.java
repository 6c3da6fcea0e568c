package app.analysis;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final DrawFragment fragment;

    public RefreshListener(DrawFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.resetBalls();
        // The spinner is cleared as soon as the call returns.
        fragment.refreshLayout.setRefreshing(false);
    }
}
