// Stand-in for the ads SDK's AdListener (shrunk name): empty callbacks so the app's code runs; no ad service is reached.
package c.b.b.b.a;

public class c_2 {
    /** Called when an ad fails to load. */
    public void c(m error) {
    }

    /** Called when an ad is opened. */
    public void e() {
    }
}
