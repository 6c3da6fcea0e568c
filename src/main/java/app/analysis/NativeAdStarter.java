package app.analysis;

/**
 * Fetches a native ad for DrawFragment; NativeAdBinder shows it once it is ready.
 */
public final class NativeAdStarter implements Runnable {
    public final DrawFragment fragment;
    public final String adUnitId;

    public NativeAdStarter(DrawFragment fragment, String adUnitId) {
        this.fragment = fragment;
        this.adUnitId = adUnitId;
    }

    /**
     * Runs from a posted runnable, so the fragment may have lost its view or activity by now.
     */
    @Override
    public void run() {
        if (fragment.container == null || fragment.activity == null) return;
        // The draw screen needs no ad events, so the base listener with empty callbacks is used.
        NativeAdLoader.load(fragment.activity, adUnitId, new NativeAdBinder(fragment), new com.google.android.gms.ads.AdListener());
    }
}
