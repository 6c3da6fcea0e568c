// Stand-in for the ads SDK's internal request mapper (shrunk name): passes the request through.
package c.b.b.b.f.a;

import android.content.Context;

public class rm {
    public static final rm a = new rm();

    public cq a(Context context, cq request) {
        return request;
    }
}
