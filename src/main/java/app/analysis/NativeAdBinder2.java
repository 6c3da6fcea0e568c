package app.analysis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.InternalNativeAd;

import net.wingchan.thunderball.R;

/**
 * This bind data from ad to fragment's view, this ad is from Latest.
 */
public final class NativeAdBinder2 implements NativeAd.OnNativeAdLoadedListener {
    /**
     * Fragment that holds the current ad in nativeAd and hosts its view.
     */
    public final LatestFragment fragment;

    public NativeAdBinder2(LatestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // If there is an existing native ad, make sure to destroy it.
        if (fragment.nativeAd != null) {
            // The previous ad is destroyed even when the fragment's view is gone and the new ad is
            // not kept.
            fragment.nativeAd.destroy();
        }

        // An ad that is not kept is destroyed as well.
        if (fragment.container == null || fragment.activity == null) {
            nativeAd.destroy();
            return;
        }
        // Assign native ad object to our NativeAd instance.
        fragment.nativeAd = nativeAd;

        LayoutInflater inflater = (LayoutInflater) fragment.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The new ad is already stored in the fragment when this return is taken, so it stays
        // reachable for later destruction.
        if (inflater == null) return;
        // Inflate the Ad View.
        NativeAdView adView = (NativeAdView) inflater.inflate(R.layout.ads_native_latest_layout, fragment.container, false);

        // Every asset below is read from this one ad, which is the same ad handed to setNativeAd.
        NativeAd currentAd = fragment.nativeAd;

        // Set ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStoreView(adView.findViewById(R.id.ad_store));

        if (currentAd.getHeadline() == null) {
            adView.getHeadlineView().setVisibility(View.GONE);
        } else if (adView.getHeadlineView() != null) {
            ((TextView) adView.getHeadlineView()).setText(currentAd.getHeadline());
        }

        // Assets that are missing in the ad get their views hidden.
        if (currentAd.getBody() == null) {
            // Optional assets: a null value hides the view, and a present value sets it VISIBLE
            // again in case an earlier ad hid it.
            adView.getBodyView().setVisibility(View.GONE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(currentAd.getBody());
        }

        if (currentAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.GONE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(currentAd.getCallToAction());
        }

        // Cast to InternalNativeAd in order to access the icon.
        if (((InternalNativeAd) currentAd).icon == null) {
            // The cast throws ClassCastException if the ad is any other implementation; icon holds
            // the icon image.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(((InternalNativeAd) currentAd).icon.drawable);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (currentAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(currentAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (currentAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(currentAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        if (currentAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getPriceView()).setText(currentAd.getPrice());
            adView.getPriceView().setVisibility(View.VISIBLE);
        }

        if (currentAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getStoreView()).setText(currentAd.getStore());
            adView.getStoreView().setVisibility(View.VISIBLE);
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(currentAd);
        // Without nativeAdContainer the populated view is never attached to the screen.
        if (fragment.nativeAdContainer != null) {
            // Remove view that host old native ad and replace with the new one.
            fragment.nativeAdContainer.removeAllViews();
            // Emptying the container first leaves exactly one ad view in it.
            fragment.nativeAdContainer.addView(adView);
        }
    }
}
