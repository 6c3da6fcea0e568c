// Stand-in for the ads SDK's internal built ad loader (shrunk name): a load hands the native ad
// listener one fixed c50 on the main thread; no ad service is reached.
package c.b.b.b.f.a;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public class oq {
    public final pq a;

    public oq(pq settings) {
        a = settings;
    }

    /** Load. */
    public void X(cq request) throws RemoteException {
        final d50 listener = a.a;
        if (listener == null || listener.a == null) return;
        new Handler(Looper.getMainLooper()).post(() -> listener.a.a(new c50()));
    }
}
