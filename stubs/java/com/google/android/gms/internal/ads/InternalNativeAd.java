// Stand-in for the ads SDK's internal native ad: a fixed test ad with only a headline
// and a body; no ad service is reached.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;

public class InternalNativeAd extends NativeAd {
    public static final String HEADLINE = "Test ad";
    public static final String BODY = "Stand-in native ad.";

    /** Source of the media; has none. */
    public final Source source = new Source();
    /** Icon; the stand-in has none. */
    public Image icon;
    /** Set by destroy(). */
    public boolean destroyed;

    @Override
    public void destroy() {
        destroyed = true;
    }

    @Override
    public String getAdvertiser() {
        return null;
    }

    @Override
    public String getBody() {
        return BODY;
    }

    @Override
    public String getCallToAction() {
        return null;
    }

    @Override
    public String getHeadline() {
        return HEADLINE;
    }

    @Override
    public String getPrice() {
        return null;
    }

    @Override
    public Double getStarRating() {
        return null;
    }

    @Override
    public String getStore() {
        return null;
    }

    public static class Source {
        /** Media of the ad, or null. */
        public Object getMediaContent() throws RemoteException {
            return null;
        }
    }

    public static class Image {
        public Drawable drawable;
    }
}
