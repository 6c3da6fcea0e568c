// Stand-in for the ads SDK's internal loader-builder factory (shrunk name): makes an io; no ad service is reached.
package c.b.b.b.f.a;

import android.content.Context;

public class ln {
    public ln(Object client, Context context, String adUnitId, a20 adapterCreator) {
    }

    public io d(Context context, boolean remote) {
        return new io();
    }
}
