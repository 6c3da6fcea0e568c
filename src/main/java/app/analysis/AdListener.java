/*
 * Ad listener whose constructor ignores the fragment it is given and whose load-failure and
 * ad-opened callbacks do nothing.
 */
package app.analysis;

import com.google.android.gms.ads.LoadAdError;

// Ad events that need no handling
public class AdListener extends com.google.android.gms.ads.AdListener
{
	public AdListener(LatestFragment fragment)
	{
		super();
	}

	@Override
	public void onAdFailedToLoad(LoadAdError error)
	{
	}

	@Override
	public void onAdOpened()
	{
	}
}
