package app.analysis;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.AdListenerWrapper;
import com.google.android.gms.internal.ads.AdLoaderBuilder;
import com.google.android.gms.internal.ads.AdLoaderBuilderFactory;
import com.google.android.gms.internal.ads.AdLoaderSettings;
import com.google.android.gms.internal.ads.AdRequestBuilder;
import com.google.android.gms.internal.ads.AdRequestMapper;
import com.google.android.gms.internal.ads.AdRequestParcel;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.AdsLog;
import com.google.android.gms.internal.ads.ClientHolder;
import com.google.android.gms.internal.ads.InternalAdLoader;
import com.google.android.gms.internal.ads.NativeAdListenerWrapper;
import com.google.android.gms.internal.ads.NativeAdOptionsParcel;
import com.google.android.gms.internal.ads.VideoOptionsParcel;

/**
 * This fetch native ad and display on the screen once ad is ready.
 */
public final class NativeAdLoader implements Runnable {
    /**
     * Fragment whose container, activity and nativeAd fields this loader reads and fills.
     */
    public final LatestFragment fragment;
    public final String adUnitId;

    public NativeAdLoader(LatestFragment fragment, String adUnitId) {
        this.fragment = fragment;
        this.adUnitId = adUnitId;
    }

    /**
     * Runs from a posted runnable, so the fragment may have lost its view or activity by now.
     */
    @Override
    public void run() {
        // If view not yet created or activity is not active, exit.
        if (fragment.container == null || fragment.activity == null) return;
        load(fragment.activity, adUnitId, new NativeAdBinder2(fragment), new AdListener(fragment));
    }

    /**
     * Builds a native ad loader that hands the ad to binder and its events to adListener, then
     * requests one ad. DrawFragment's NativeAdStarter loads through here too.
     */
    static void load(Activity context, String adUnitId, NativeAd.OnNativeAdLoadedListener binder, com.google.android.gms.ads.AdListener adListener) {
        Preconditions.checkNotNull(context, "context cannot be null");
        AdLoaderBuilder loaderBuilder = new AdLoaderBuilderFactory(ClientHolder.INSTANCE.client, context, adUnitId, new AdapterCreator()).create(context, false);

        // Each registration has its own try, so one RemoteException does not skip the later steps.
        try {
            loaderBuilder.forNativeAd(new NativeAdListenerWrapper(binder));
        } catch (RemoteException e) {
            AdsLog.warn("Failed to add google native ad listener", e);
        }

        try {
            VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
            videoOptionsBuilder.startMuted = true;
            VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder);
            loaderBuilder.withNativeAdOptions(new NativeAdOptionsParcel(4, false, -1, false, 1,
                    new VideoOptionsParcel(videoOptions), false, 0));
        } catch (RemoteException e) {
            AdsLog.warn("Failed to specify native ad options", e);
        }

        try {
            loaderBuilder.withAdListener(new AdListenerWrapper(adListener));
        } catch (RemoteException e) {
            AdsLog.warn("Failed to set AdListener.", e);
        }

        com.google.android.gms.ads.AdLoader adLoader;
        try {
            adLoader = new com.google.android.gms.ads.AdLoader(context, loaderBuilder.build(), AdRequestMapper.INSTANCE);
        } catch (RemoteException e) {
            AdsLog.error("Failed to build AdLoader.", e);
            // The fallback loader built from empty settings still gives the load call below a
            // non-null target.
            adLoader = new com.google.android.gms.ads.AdLoader(context, new InternalAdLoader(new AdLoaderSettings()), AdRequestMapper.INSTANCE);
        }

        AdRequestBuilder builder2 = new AdRequestBuilder();
        builder2.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequestParcel adRequest = new AdRequestParcel(builder2);

        try {
            // A failed load is only logged; no retry is scheduled here.
            adLoader.loader.loadAd(adLoader.requestMapper.map(adLoader.context, adRequest));
        } catch (RemoteException e) {
            AdsLog.error("Failed to load ad.", e);
        }
    }
}
