// Stand-in for the ads SDK's internal loader-builder factory: makes an AdLoaderBuilder; no ad service is reached.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class AdLoaderBuilderFactory {
    public AdLoaderBuilderFactory(Object client, Context context, String adUnitId, AdapterCreator adapterCreator) {
    }

    public AdLoaderBuilder create(Context context, boolean remote) {
        return new AdLoaderBuilder();
    }
}
