package app.analysis;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener2 implements SwipeRefreshLayout.OnRefreshListener {
    public final OddEvenFragment fragment;

    public RefreshListener2(OddEvenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.fetchData(true);
        // The spinner is cleared as soon as the call returns.
        fragment.swipeRefreshLayout.setRefreshing(false);
    }
}
