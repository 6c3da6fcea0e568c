// Stand-in for the ads SDK's VideoOptions (shrunk name): a plain value object.
package c.b.b.b.a;

public class t {
    public t(a_2 builder) {
    }

    /** Stand-in for VideoOptions.Builder. */
    public static class a_2 {
        public boolean a;
    }
}
