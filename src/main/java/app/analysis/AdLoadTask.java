package app.analysis;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

public final class AdLoadTask implements Runnable {
    public final HotCoolFragment latestAdHolder;

    public AdLoadTask(final HotCoolFragment latestAdHolder) {
        this.latestAdHolder = latestAdHolder;
    }

    @Override
    public final void run() {
        final HotCoolFragment localHolder = latestAdHolder;
        // Does nothing once the holder's activity is null. Otherwise adView is left alone in the
        // container, and its size comes from app before it loads a fresh request.
        if (localHolder.activity != null) {
            localHolder.adContainer.removeAllViews();
            localHolder.adContainer.addView(localHolder.adView);
            localHolder.adContainer.removeAllViews();

            localHolder.adContainer.addView(localHolder.adView);
            final AdRequest.Builder builder = new AdRequest.Builder();
            final AdRequest adRequest = new AdRequest(builder);
            final AdSize adSize = localHolder.app.getAdSize();
            localHolder.adView.setAdSize(adSize);
            localHolder.adView.loadAd(adRequest);
        }
    }
}
