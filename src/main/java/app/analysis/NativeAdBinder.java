package app.analysis;

import android.content.Context;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import c.b.b.b.a.c0.b_2;
import c.b.b.b.a.s;
import c.b.b.b.c.l.f_2;
import c.b.b.b.f.a.c50;
import c.b.b.b.f.a.lq;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import net.wingchan.thunderball.R;

/**
 * Binds a loaded native ad into DrawFragment's nativeAdContainer.
 */
public final class NativeAdBinder implements b_2.c_2 {
    public final DrawFragment fragment;

    public NativeAdBinder(DrawFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(b_2 unifiedNativeAd) {
        // The previous ad goes through a() even when the fragment has lost its views. In that case
        // neither ad is kept: the new one goes through a() as well.
        if (this.fragment.nativeAd != null)
            this.fragment.nativeAd.a();

        if (this.fragment.container == null || this.fragment.activity == null) {
            this.fragment.nativeAd = null;
            unifiedNativeAd.a();
            return;
        }

        this.fragment.nativeAd = unifiedNativeAd;
        LayoutInflater inflater = (LayoutInflater) this.fragment.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (inflater != null && this.fragment.activity != null) {
            // fragment.container is passed only for layout params. The view is attached later, to
            // nativeAdContainer.
            NativeAdView adView = (NativeAdView) inflater.inflate(R.layout.ads_native_draw_layout, this.fragment.container, false);
            c50 nativeAd = (c50) this.fragment.nativeAd;
            MediaView mediaView = adView.findViewById(R.id.ad_media);
            mediaView.setOnHierarchyChangeListener(new AdHierarchyListener(this.fragment));

            adView.setMediaView(adView.findViewById(R.id.ad_media));
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

            ((TextView) adView.getHeadlineView()).setText(nativeAd.e());

            // A missing body is made INVISIBLE and keeps its space. The other optional assets use
            // GONE and collapse.
            if (nativeAd.c() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.c());
            }

            if (nativeAd.d() == null) {
                adView.getCallToActionView().setVisibility(View.GONE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.d());
            }

            if (nativeAd.c_4 == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.c_4.b);
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.g() == null) {
                adView.getStarRatingView().setVisibility(View.GONE);
            } else {
                ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.g().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.b() == null) {
                adView.getAdvertiserView().setVisibility(View.GONE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.b());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.f() == null) {
                adView.getPriceView().setVisibility(View.GONE);
            } else {
                ((TextView) adView.getPriceView()).setText(nativeAd.f());
                adView.getPriceView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.h() == null) {
                adView.getStoreView().setVisibility(View.GONE);
            } else {
                ((TextView) adView.getStoreView()).setText(nativeAd.h());
                adView.getStoreView().setVisibility(View.VISIBLE);
            }

            adView.setNativeAd(nativeAd);
            lq mediaContent = null;
            // A RemoteException here is logged and treated as no media, which hides the media view
            // below.
            try {
                if (nativeAd.a.w() != null)
                    mediaContent = new lq(nativeAd.a.w());
            } catch (RemoteException e) {
                f_2.S2("", e);
            }

            if (mediaContent != null) {
                adView.getMediaView().setMediaContent(mediaContent);

                try {
                    if (mediaContent.a.h() != null)
                        mediaContent.b.b(mediaContent.a.h());
                } catch (RemoteException e) {
                    f_2.S2("Exception occurred while getting video controller", e);
                }

                s videoController = mediaContent.b;
                boolean hasVideoContent;
                // b is read while holding a's monitor. The video callback is registered only when
                // b is set.
                synchronized (videoController.a) {
                    hasVideoContent = videoController.b != null;
                }

                if (hasVideoContent)
                    videoController.a(new VideoLifecycleCallback(this.fragment));

            } else {
                adView.getMediaView().setVisibility(View.GONE);
            }

            // Replaces whatever the container held. When nativeAdContainer is null, the bound view
            // is never shown.
            if (this.fragment.nativeAdContainer != null) {
                this.fragment.nativeAdContainer.removeAllViews();
                this.fragment.nativeAdContainer.addView(adView);
            }
        }
    }
}
