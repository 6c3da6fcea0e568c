package app.analysis;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

public final class AdLoadTask implements Runnable {
    public final HotCoolFragment fragment;

    public AdLoadTask(final HotCoolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Does nothing once the fragment's activity is null. Otherwise adView is left alone in the
        // container, and its size comes from app before it loads a fresh request.
        if (fragment.activity != null) {
            fragment.adContainer.removeAllViews();
            fragment.adContainer.addView(fragment.adView);
            fragment.adContainer.removeAllViews();

            fragment.adContainer.addView(fragment.adView);
            final AdRequest.Builder builder = new AdRequest.Builder();
            final AdRequest adRequest = new AdRequest(builder);
            final AdSize adSize = fragment.app.getAdSize();
            fragment.adView.setAdSize(adSize);
            fragment.adView.loadAd(adRequest);
        }
    }
}
