// Stand-in for the ads SDK's internal ad request: a plain value object.
package com.google.android.gms.internal.ads;

public class AdRequestParcel {
    public AdRequestParcel(AdRequestBuilder builder) {
    }
}
