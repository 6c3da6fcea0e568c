// Stand-in for the ads SDK's internal built ad loader: a load hands the native ad
// listener one fixed InternalNativeAd on the main thread; no ad service is reached.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public class InternalAdLoader {
    public final AdLoaderSettings settings;

    public InternalAdLoader(AdLoaderSettings settings) {
        this.settings = settings;
    }

    public void loadAd(AdRequestParcel request) throws RemoteException {
        final NativeAdListenerWrapper listener = settings.nativeAdListener;
        if (listener == null || listener.listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> listener.listener.onNativeAdLoaded(new InternalNativeAd()));
    }
}
