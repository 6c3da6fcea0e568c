// Stand-in for the ads SDK's internal ad loader builder: keeps the native ad listener
// and builds an InternalAdLoader; no ad service is reached.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class AdLoaderBuilder {
    public final AdLoaderSettings settings = new AdLoaderSettings();

    public void forNativeAd(NativeAdListenerWrapper listener) throws RemoteException {
        settings.nativeAdListener = listener;
    }

    public void withNativeAdOptions(NativeAdOptionsParcel options) throws RemoteException {
    }

    public void withAdListener(AdListenerWrapper listener) throws RemoteException {
    }

    public InternalAdLoader build() throws RemoteException {
        return new InternalAdLoader(settings);
    }
}
