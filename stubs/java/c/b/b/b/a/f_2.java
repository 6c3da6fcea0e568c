// Stand-in for the ads SDK's AdRequest (shrunk name): a plain placeholder so the app's code runs; no ad service is reached.
package c.b.b.b.a;

public class f_2 {
    public f_2(a_2 builder) {
    }

    /** Stand-in for AdRequest.Builder. */
    public static class a_2 {
        public a_2() {
        }
    }
}
