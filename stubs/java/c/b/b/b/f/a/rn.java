// Stand-in for the ads SDK's internal client holder (shrunk name): rn.a.c is passed to ln and unused.
package c.b.b.b.f.a;

public class rn {
    public static final rn a = new rn();

    public final Object c = new Object();
}
