package app.analysis;

import android.app.Activity;
import android.os.RemoteException;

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
        Activity context = fragment.activity;

        c.b.b.b.a.o.h(context, "context cannot be null");
        io loaderBuilder = (io) new ln(rn.a.c, context, adUnitId, new a20()).d(context, false);

        try {
            loaderBuilder.W2(new d50(new NativeAdBinder(fragment)));
        } catch (RemoteException e) {
            c.b.b.b.c.l.f_2.i3("Failed to add google native ad listener", e);
        }

        try {
            c.b.b.b.a.t.a_2 videoOptionsBuilder = new c.b.b.b.a.t.a_2();
            videoOptionsBuilder.a = true;
            c.b.b.b.a.t videoOptions = new c.b.b.b.a.t(videoOptionsBuilder);
            loaderBuilder.h3(new zt(4, false, -1, false, 1,
                    new dr(videoOptions), false, 0));
        } catch (RemoteException e) {
            c.b.b.b.c.l.f_2.i3("Failed to specify native ad options", e);
        }

        try {
            // The draw screen needs no ad events, so the base listener with empty callbacks is used.
            loaderBuilder.k1(new km(new c.b.b.b.a.c_2()));
        } catch (RemoteException e) {
            c.b.b.b.c.l.f_2.i3("Failed to set AdListener.", e);
        }

        c.b.b.b.a.e_2 adLoader;
        try {
            adLoader = new c.b.b.b.a.e_2(context, loaderBuilder.b(), rm.a);
        } catch (RemoteException e) {
            c.b.b.b.c.l.f_2.S2("Failed to build AdLoader.", e);
            adLoader = new c.b.b.b.a.e_2(context, new oq(new pq()), rm.a);
        }

        bq builder2 = new bq();
        builder2.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        cq adRequest = new cq(builder2);

        try {
            adLoader.c_4.X(adLoader.a.a(adLoader.b, adRequest));
        } catch (RemoteException e) {
            c.b.b.b.c.l.f_2.S2("Failed to load ad.", e);
        }
    }
}
