package app.analysis;

import app.support.Helpers;

/**
 * Does nothing once fragment.activity is null. Otherwise it refills HistoryFragment's ad layout and
 * requests an ad at the app's size.
 */
public final class AdViewLoaderTask implements Runnable {
    public final HistoryFragment fragment;

    public AdViewLoaderTask(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (fragment.activity != null) {
            fragment.adLayout.removeAllViews();
            c.b.b.b.a.f_2.a_2 builder = Helpers.attachAdView(fragment.adLayout, fragment.adView);
            c.b.b.b.a.f_2 adRequest = new c.b.b.b.a.f_2(builder);
            c.b.b.b.a.g_2 adSize = fragment.app.getAdSize();
            fragment.adView.setAdSize(adSize);
            fragment.adView.b(adRequest);
        }
    }
}
