// Stand-in for the ads SDK's internal loader settings: what AdLoaderBuilder collected, all null when
// built directly (the fallback).
package com.google.android.gms.internal.ads;

public class AdLoaderSettings {
    public NativeAdListenerWrapper nativeAdListener;
}
