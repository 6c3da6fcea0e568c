package app.analysis;

import app.support.Helpers;

/**
 * Does nothing once fragment.activity is null. Otherwise it refills the container and requests an
 * ad at the app's size.
 */
public final class AdLoader implements Runnable
{
	public final LatestFragment fragment;
	
	public AdLoader(LatestFragment cl)
	{
		fragment = cl;
	}
	
    @Override
	public final void run() {
		// Check if Activity reference is valid
		if (fragment.activity != null) {
			fragment.adViewContainer.removeAllViews();
			c.b.b.b.a.f_2.a_2 builder = Helpers.attachAdView(fragment.adViewContainer, fragment.adView);
			c.b.b.b.a.f_2 adRequest = new c.b.b.b.a.f_2(builder);
			c.b.b.b.a.g_2 adSize = fragment.app.getAdSize();
			fragment.adView.setAdSize(adSize);
			fragment.adView.b(adRequest);
		}
 	}
}
