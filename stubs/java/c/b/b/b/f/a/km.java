// Stand-in for the ads SDK's internal AdListener wrapper (shrunk name).
package c.b.b.b.f.a;

import c.b.b.b.a.c_2;

public class km {
    public km(c_2 listener) {
    }
}
