/*
 * Runnable that, when the host fragment's activity field is set, puts the host's ad view into its
 * ad container, gives it the app's ad size and starts loading an ad with a default request.
 */
package app.analysis;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

public final class AdLoadTask2 implements Runnable
{
    public final OddEvenFragment host;

    public AdLoadTask2 (OddEvenFragment host)
    {
        this.host = host;
    }

    @Override
    public final void run()
    {
        // Does nothing when the host's activity is null, so a task that runs late leaves the views
        // untouched.
        if (host.activity != null)
        {
            host.adContainer.removeAllViews();
            host.adContainer.addView(host.adView);
            host.adContainer.removeAllViews();
            host.adContainer.addView(host.adView);
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(builder);
            AdSize mAdSize = host.app.getAdSize();
            host.adView.setAdSize(mAdSize);
            host.adView.loadAd(adRequest);
        }
    }
}
