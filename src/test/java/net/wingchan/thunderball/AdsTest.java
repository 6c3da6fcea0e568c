/*
 * Checks the ad wiring on each screen. The tests start the app through AppTestCase and StartApp
 * and look at the views the screens build. One test walks every tab and reads the banner in the
 * shared ad container. The other sets the native-ad flags and checks that only the assets an ad
 * has are shown, and that a newer ad replaces the old one.
 */
package net.wingchan.thunderball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.InternalNativeAd;

import org.junit.Test;

import app.analysis.DrawFragment;
import app.analysis.LatestFragment;
import app.analysis.NativeAdBinder2;

public class AdsTest extends AppTestCase {
    @Test
    public void everyScreenLoadsItsBannerAndAStoredUnitWins() throws Exception {
        // Stored under history_id before start, so only the History tab should use it in place of
        // its built-in unit.
        prefs().edit().putString("history_id", "stored-unit").commit();
        start(null);
        String unit = activity.getString(R.string.AdMob_latest_ID);
        for (String tab : new String[] {"Latest", "History", "Analysis", "Odd/Even", "Numbers", "Draw"}) {
            StartApp.showTab(activity, tab);
            ViewGroup container = activity.findViewById(R.id.ad_view_container);
            // Exactly one child: each screen fills the container again rather than adding a banner
            // on top of the last one.
            assertEquals(tab, 1, container.getChildCount());
            AdView banner = (AdView) container.getChildAt(0);
            // For example, the History tab expects "Ad stored-unit", and every other tab expects
            // "Ad " followed by the latest unit id.
            String expected = "Ad " + (tab.equals("History") ? "stored-unit" : unit);
            assertEquals(tab, expected, ((TextView) banner.getChildAt(0)).getText().toString());
        }
    }

    /**
     * Headline and body are shown; each of the six other assets must be GONE.
     */
    static void assertOnlyHeadlineAndBodyShow(NativeAdView ad) {
        assertEquals(InternalNativeAd.HEADLINE, ((TextView) ad.getHeadlineView()).getText().toString());
        assertEquals(View.VISIBLE, ad.getBodyView().getVisibility());
        for (View asset : new View[] {ad.getCallToActionView(), ad.getIconView(), ad.getStarRatingView(),
                ad.getAdvertiserView(), ad.getPriceView(), ad.getStoreView()}) {
            assertEquals(View.GONE, asset.getVisibility());
        }
    }

    @Test
    public void nativeAdsShowOnlyTheAssetsTheAdHas() throws Exception {
        // Both flags are set before start, so the screens read them when they build their views.
        prefs().edit().putBoolean("latest", true).putBoolean("draw", true).commit();
        start("Latest");
        LatestFragment latest = shown();
        assertOnlyHeadlineAndBodyShow((NativeAdView) latest.nativeAdContainer.getChildAt(0));
        InternalNativeAd first = (InternalNativeAd) latest.nativeAd;
        new NativeAdBinder2(latest).onNativeAdLoaded(new InternalNativeAd());
        // Loading a second ad destroys the first one and leaves one ad view in place of two.
        assertTrue(first.destroyed);
        assertEquals(1, latest.nativeAdContainer.getChildCount());

        StartApp.showTab(activity, "Draw");
        DrawFragment draw = shown();
        NativeAdView ad = (NativeAdView) draw.nativeAdContainer.getChildAt(0);
        assertOnlyHeadlineAndBodyShow(ad);
        // On the draw screen the media view is hidden too.
        assertEquals(View.GONE, ad.getMediaView().getVisibility());
    }
}
