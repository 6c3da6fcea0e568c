// Stand-in for the ads SDK's NativeAd (shrunk name): the asset getters the app reads; no ad service is reached.
package c.b.b.b.a.c0;

public abstract class b_2 {
    /** Destroy. */
    public abstract void a();

    /** Advertiser. */
    public abstract String b();

    /** Body. */
    public abstract String c();

    /** Call to action. */
    public abstract String d();

    /** Headline. */
    public abstract String e();

    /** Price. */
    public abstract String f();

    /** Star rating. */
    public abstract Double g();

    /** Store. */
    public abstract String h();

    /** Stand-in for NativeAd.OnNativeAdLoadedListener. */
    public interface c_2 {
        void a(b_2 ad);
    }
}
