// Stand-in for the ads SDK's AdListener: empty callbacks so the app's code runs; no ad service is reached.
package com.google.android.gms.ads;

public class AdListener {
    /** Called when an ad fails to load. */
    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** Called when an ad is opened. */
    public void onAdOpened() {
    }
}
