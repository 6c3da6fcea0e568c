package app.analysis;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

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
            AdRequest.Builder builder = Helpers.attachAdView(fragment.adLayout, fragment.adView);
            AdRequest adRequest = new AdRequest(builder);
            AdSize adSize = fragment.app.getAdSize();
            fragment.adView.setAdSize(adSize);
            fragment.adView.loadAd(adRequest);
        }
    }
}
