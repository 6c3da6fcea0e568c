/*
 * Handles a loaded native ad for a DrawFragment: it replaces the fragment's current ad, fills a
 * NativeAdView inflated from a layout and places it in the fragment's nativeAdContainer. The
 * callback reads and writes the fragment's nativeAd, container, activity and nativeAdContainer
 * fields, so it relies on container or activity being null once the fragment has no views. Each
 * optional asset is shown when present and hidden when null. Media content, when there is any,
 * gets its video controller delegate and a lifecycle callback that also receives the fragment.
 */
package app.analysis;

import android.content.Context;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.AdsLog;
import com.google.android.gms.internal.ads.InternalNativeAd;
import com.google.android.gms.internal.ads.MediaContentImpl;

import net.wingchan.thunderball.R;

public final class NativeAdBinder implements NativeAd.OnNativeAdLoadedListener {
    public final DrawFragment fragment;

    public NativeAdBinder(DrawFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
        // The previous ad is destroyed even when the fragment has lost its views. In that case
        // neither ad is kept: the new one is destroyed as well.
        if (this.fragment.nativeAd != null)
            this.fragment.nativeAd.destroy();

        // A null container or activity means there is no view to show the ad in, so the field is
        // cleared and the new ad destroyed at once.
        if (this.fragment.container == null || this.fragment.activity == null) {
            this.fragment.nativeAd = null;
            unifiedNativeAd.destroy();
            return;
        }

        this.fragment.nativeAd = unifiedNativeAd;
        // getSystemService can return null, which is why the inflater is checked before use.
        LayoutInflater inflater = (LayoutInflater) this.fragment.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (inflater != null && this.fragment.activity != null) {
            // Passing false inflates with the container's layout parameters without attaching; the
            // view is added to nativeAdContainer at the end.
            NativeAdView adView = (NativeAdView) inflater.inflate(R.layout.ads_native_draw_layout, this.fragment.container, false);
            // The cast gives access to the icon and source fields used further down.
            InternalNativeAd nativeAd = (InternalNativeAd) this.fragment.nativeAd;
            MediaView mediaView = adView.findViewById(R.id.ad_media);
            mediaView.setOnHierarchyChangeListener(new AdHierarchyListener(this.fragment));

            // Every asset view is registered before setNativeAd is called below, so the ad view
            // knows which child holds each asset when the ad is attached.
            adView.setMediaView(adView.findViewById(R.id.ad_media));
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

            // The body hides with INVISIBLE and so keeps its space in the layout, while the other
            // optional assets use GONE and collapse.
            if (nativeAd.getBody() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }

            if (nativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.GONE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }

            if (nativeAd.icon == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.icon.drawable);
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.GONE);
            } else {
                ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.GONE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.getPrice() == null) {
                adView.getPriceView().setVisibility(View.GONE);
            } else {
                ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
                adView.getPriceView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.getStore() == null) {
                adView.getStoreView().setVisibility(View.GONE);
            } else {
                ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
                adView.getStoreView().setVisibility(View.VISIBLE);
            }

            // The ad is attached only after all asset views have been registered and filled.
            adView.setNativeAd(nativeAd);
            // mediaContent stays null when the source reports no media or the remote call throws;
            // in both cases the media view is hidden further down.
            MediaContentImpl mediaContent = null;
            try {
                if (nativeAd.source.getMediaContent() != null)
                    mediaContent = new MediaContentImpl(nativeAd.source.getMediaContent());
            } catch (RemoteException e) {
                AdsLog.error("", e);
            }

            if (mediaContent != null) {
                adView.getMediaView().setMediaContent(mediaContent);

                try {
                    // A delegate is set only when the content offers a video controller; otherwise
                    // the controller keeps whatever delegate it had.
                    if (mediaContent.content.getVideoController() != null)
                        mediaContent.videoController.setDelegate(mediaContent.content.getVideoController());
                } catch (RemoteException e) {
                    AdsLog.error("Exception occurred while getting video controller", e);
                }

                VideoController videoController = mediaContent.videoController;
                boolean hasVideoContent;
                // The delegate is read while holding the lock. The video callback is registered
                // only when the delegate is set.
                synchronized (videoController.lock) {
                    // hasVideoContent is true only when the controller has a delegate, so the
                    // lifecycle callback is registered just for video ads.
                    hasVideoContent = videoController.delegate != null;
                }

                if (hasVideoContent)
                    videoController.setVideoLifecycleCallbacks(new VideoLifecycleCallback(this.fragment));

            } else {
                adView.getMediaView().setVisibility(View.GONE);
            }

            // With no nativeAdContainer the view is built but never shown, while fragment.nativeAd
            // still keeps the ad.
            if (this.fragment.nativeAdContainer != null) {
                this.fragment.nativeAdContainer.removeAllViews();
                this.fragment.nativeAdContainer.addView(adView);
            }
        }
    }
}
