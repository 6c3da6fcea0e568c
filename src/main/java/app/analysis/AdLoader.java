/*
 * Runnable that checks that the fragment's activity is set, clears the ad container, attaches the
 * fragment's ad view through Helpers, sizes it from the app and starts an ad load.
 */
package app.analysis;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import app.support.Helpers;

public final class AdLoader implements Runnable
{
	public final LatestFragment fragment;
	
	public AdLoader(LatestFragment fragment)
	{
		this.fragment = fragment;
	}
	
    @Override
	public final void run() {
		// Check if Activity reference is valid
		if (fragment.activity != null) {
			// Emptying the container first means repeated runs do not stack views before
			// Helpers.attachAdView receives it.
			fragment.adViewContainer.removeAllViews();
			AdRequest.Builder builder = Helpers.attachAdView(fragment.adViewContainer, fragment.adView);
			AdRequest adRequest = new AdRequest(builder);
			AdSize adSize = fragment.app.getAdSize();
			// The size is set before loadAd is called.
			fragment.adView.setAdSize(adSize);
			fragment.adView.loadAd(adRequest);
		}
 	}
}
