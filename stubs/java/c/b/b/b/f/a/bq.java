// Stand-in for the ads SDK's internal request builder (shrunk name): test device ids in d.
package c.b.b.b.f.a;

import java.util.ArrayList;
import java.util.List;

public class bq {
    public final List<String> d = new ArrayList<>();
}
