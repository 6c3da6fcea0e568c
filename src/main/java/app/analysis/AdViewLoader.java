package app.analysis;

import app.support.Helpers;

/**
 * Sets up and loads the ad for a DrawFragment after posting, and only while its activity is still
 * set.
 */
public final class AdViewLoader implements Runnable {
    public final DrawFragment fragment;

    public AdViewLoader(DrawFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (fragment.activity != null) {
            /* create and attach adview */
            fragment.adContainer.removeAllViews();
            fragment.adContainer.addView(fragment.adView);
            /* load ad for the layout */
            fragment.adContainer.removeAllViews();
            c.b.b.b.a.f_2.a_2 admobRequestBuilder = Helpers.attachAdView(fragment.adContainer, fragment.adView);
            c.b.b.b.a.f_2 adRequest = new c.b.b.b.a.f_2(admobRequestBuilder);
            c.b.b.b.a.g_2 adSize = fragment.app.getAdSize();
            fragment.adView.setAdSize(adSize);
            fragment.adView.b(adRequest);
        }
    }
}
