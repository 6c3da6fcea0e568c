// Stand-in for the ads SDK's internal video options wrapper (shrunk name).
package c.b.b.b.f.a;

import c.b.b.b.a.t;

public class dr {
    public dr(t videoOptions) {
    }
}
