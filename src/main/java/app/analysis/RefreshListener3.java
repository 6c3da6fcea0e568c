package app.analysis;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener3 implements SwipeRefreshLayout.OnRefreshListener {
    public final HistoryFragment fragment;

    public RefreshListener3(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadHistory(true);
        // The spinner is cleared as soon as the call returns.
        fragment.refreshLayout.setRefreshing(false);
    }
}
