/*
 * Handles a swipe-to-refresh gesture by calling the fragment's refresh(true), then turning off the
 * layout's spinner once that call returns.
 */
package app.analysis;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshHandler implements SwipeRefreshLayout.OnRefreshListener {
    public final LatestFragment fragment;

    public RefreshHandler(LatestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refresh(true);
        fragment.refreshLayout.setRefreshing(false);
    }
}
