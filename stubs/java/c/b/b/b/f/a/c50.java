// Stand-in for the ads SDK's internal native ad (shrunk name): a fixed test ad with only a headline
// and a body; no ad service is reached.
package c.b.b.b.f.a;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import c.b.b.b.a.c0.b_2;

public class c50 extends b_2 {
    public static final String HEADLINE = "Test ad";
    public static final String BODY = "Stand-in native ad.";

    /** Source of the media; has none. */
    public final Source a = new Source();
    /** Icon; the stand-in has none. */
    public Image c_4;
    /** Set by a(). */
    public boolean destroyed;

    @Override
    public void a() {
        destroyed = true;
    }

    @Override
    public String b() {
        return null;
    }

    @Override
    public String c() {
        return BODY;
    }

    @Override
    public String d() {
        return null;
    }

    @Override
    public String e() {
        return HEADLINE;
    }

    @Override
    public String f() {
        return null;
    }

    @Override
    public Double g() {
        return null;
    }

    @Override
    public String h() {
        return null;
    }

    public static class Source {
        /** Media of the ad, or null. */
        public Object w() throws RemoteException {
            return null;
        }
    }

    public static class Image {
        public Drawable b;
    }
}
