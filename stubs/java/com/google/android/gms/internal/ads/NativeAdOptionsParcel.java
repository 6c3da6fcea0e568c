// Stand-in for the ads SDK's internal native ad options: options the stand-in does not use.
package com.google.android.gms.internal.ads;

public class NativeAdOptionsParcel {
    public NativeAdOptionsParcel(int version, boolean returnUrlsForImages, int imageOrientation, boolean multipleImages,
            int adChoicesPlacement, VideoOptionsParcel videoOptions, boolean customMuteThis, int mediaAspectRatio) {
    }
}
