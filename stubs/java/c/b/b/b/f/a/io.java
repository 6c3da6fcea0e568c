// Stand-in for the ads SDK's internal ad loader builder (shrunk name): keeps the native ad listener
// and builds an oq; no ad service is reached.
package c.b.b.b.f.a;

import android.os.RemoteException;

public class io {
    public final pq a = new pq();

    /** Native ad listener. */
    public void W2(d50 listener) throws RemoteException {
        a.a = listener;
    }

    /** Native ad options. */
    public void h3(zt options) throws RemoteException {
    }

    /** Ad listener. */
    public void k1(km listener) throws RemoteException {
    }

    /** Build. */
    public oq b() throws RemoteException {
        return new oq(a);
    }
}
