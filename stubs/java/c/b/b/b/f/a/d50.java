// Stand-in for the ads SDK's internal native ad listener wrapper (shrunk name).
package c.b.b.b.f.a;

import c.b.b.b.a.c0.b_2;

public class d50 {
    public final b_2.c_2 a;

    public d50(b_2.c_2 listener) {
        a = listener;
    }
}
