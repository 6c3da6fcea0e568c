package app.analysis;

import android.app.Activity;
import android.os.RemoteException;

import c.b.b.b.a.c0.b_2;
import c.b.b.b.f.a.a20;
import c.b.b.b.f.a.bq;
import c.b.b.b.f.a.cq;
import c.b.b.b.f.a.d50;
import c.b.b.b.f.a.dr;
import c.b.b.b.f.a.io;
import c.b.b.b.f.a.km;
import c.b.b.b.f.a.ln;
import c.b.b.b.f.a.oq;
import c.b.b.b.f.a.pq;
import c.b.b.b.f.a.rm;
import c.b.b.b.f.a.rn;
import c.b.b.b.f.a.zt;

/**
 * This fetch native ad and display on the screen once ad is ready.
 */
public final class NativeAdLoader implements Runnable {
    /**
     * Fragment whose container, activity and adLoader fields this loader reads and fills.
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
    static void load(Activity context, String adUnitId, b_2.c_2 binder, c.b.b.b.a.c_2 adListener) {
        c.b.b.b.a.o.h(context, "context cannot be null");
        // The result is cast to io, so d() must return an io or this throws ClassCastException.
        io loaderBuilder = (io) new ln(rn.a.c, context, adUnitId, new a20()).d(context, false);

        // Each registration has its own try, so one RemoteException does not skip the later steps.
        try {
            loaderBuilder.W2(new d50(binder));
        } catch (RemoteException e) {
            c.b.b.b.c.l.f_2.i3("Failed to add google native ad listener", e);
        }

        try {
            c.b.b.b.a.t.a_2 videoOptionsBuilder = new c.b.b.b.a.t.a_2();
            videoOptionsBuilder.a = true;
            c.b.b.b.a.t VideoOptions = new c.b.b.b.a.t(videoOptionsBuilder);
            loaderBuilder.h3(new zt(4, false, -1, false, 1,
                    new dr(VideoOptions), false, 0));
        } catch (RemoteException e) {
            c.b.b.b.c.l.f_2.i3("Failed to specify native ad options", e);
        }

        try {
            loaderBuilder.k1(new km(adListener));
        } catch (RemoteException e) {
            c.b.b.b.c.l.f_2.i3("Failed to set AdListener.", e);
        }

        c.b.b.b.a.e_2 adLoader;
        try {
            adLoader = new c.b.b.b.a.e_2(context, loaderBuilder.b(), rm.a);
        } catch (RemoteException e) {
            c.b.b.b.c.l.f_2.S2("Failed to build AdLoader.", e);
            // The fallback loader built from oq(new pq()) still gives the load call below a
            // non-null target.
            adLoader = new c.b.b.b.a.e_2(context, new oq(new pq()), rm.a);
        }

        bq builder2 = new bq();
        builder2.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        cq adRequest = new cq(builder2);

        try {
            // A failed load is only logged; no retry is scheduled here.
            adLoader.c_4.X(adLoader.a.a(adLoader.b, adRequest));
        } catch (RemoteException e) {
            c.b.b.b.c.l.f_2.S2("Failed to load ad.", e);
        }
    }
}
