/*
 * Runnable that, while the fragment still has an activity, empties the fragment's ad container and
 * builds an ad request from Helpers.attachAdView. It then sizes the fragment's ad view from the
 * app and starts loading an ad.
 */
package app.analysis;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import app.support.Helpers;

public final class AdViewLoader implements Runnable {
    public final DrawFragment fragment;

    public AdViewLoader(DrawFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // When the fragment's activity is null, the whole step is skipped and no ad is requested.
        if (fragment.activity != null) {
            /* create and attach adview */
            fragment.adContainer.removeAllViews();
            fragment.adContainer.addView(fragment.adView);
            /* load ad for the layout */
            fragment.adContainer.removeAllViews();
            AdRequest.Builder admobRequestBuilder = Helpers.attachAdView(fragment.adContainer, fragment.adView);
            AdRequest adRequest = new AdRequest(admobRequestBuilder);
            AdSize adSize = fragment.app.getAdSize();
            fragment.adView.setAdSize(adSize);
            fragment.adView.loadAd(adRequest);
        }
    }
}
