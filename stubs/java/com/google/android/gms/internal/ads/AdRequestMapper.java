// Stand-in for the ads SDK's internal request mapper: passes the request through.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class AdRequestMapper {
    public static final AdRequestMapper INSTANCE = new AdRequestMapper();

    public AdRequestParcel map(Context context, AdRequestParcel request) {
        return request;
    }
}
