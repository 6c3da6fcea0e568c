// Stand-in for the ads SDK's internal ad request (shrunk name): a plain value object.
package c.b.b.b.f.a;

import java.util.ArrayList;
import java.util.List;

public class cq {
    public final List<String> d;

    public cq(bq builder) {
        d = new ArrayList<>(builder.d);
    }
}
