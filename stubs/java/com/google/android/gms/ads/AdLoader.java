// Stand-in for the ads SDK's AdLoader: holds the request mapper, context and built loader; no ad service is reached.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.AdRequestMapper;
import com.google.android.gms.internal.ads.InternalAdLoader;

public class AdLoader {
    public final AdRequestMapper requestMapper;
    public final Context context;
    public final InternalAdLoader loader;

    public AdLoader(Context context, InternalAdLoader loader, AdRequestMapper mapper) {
        requestMapper = mapper;
        this.context = context;
        this.loader = loader;
    }
}
