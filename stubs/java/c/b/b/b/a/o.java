// Stand-in for the ads SDK's precondition helper (shrunk name): a plain null check.
package c.b.b.b.a;

public class o {
    public static void h(Object obj, String msg) {
        if (obj == null) throw new NullPointerException(msg);
    }
}
