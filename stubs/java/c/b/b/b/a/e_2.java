// Stand-in for the ads SDK's AdLoader (shrunk name): holds the request mapper, context and built loader; no ad service is reached.
package c.b.b.b.a;

import android.content.Context;

import c.b.b.b.f.a.oq;
import c.b.b.b.f.a.rm;

public class e_2 {
    public final rm a;
    public final Context b;
    public final oq c_4;

    public e_2(Context context, oq loader, rm mapper) {
        a = mapper;
        b = context;
        c_4 = loader;
    }
}
