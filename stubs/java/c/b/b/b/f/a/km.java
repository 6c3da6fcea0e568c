// Stand-in for the ads SDK's internal AdListener wrapper (shrunk name).
package c.b.b.b.f.a;

import c.b.b.b.a.c_2;

public class km {
    public final c_2 a;

    public km(c_2 listener) {
        a = listener;
    }
}
