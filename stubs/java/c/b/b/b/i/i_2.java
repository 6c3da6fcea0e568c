// Stand-in for the tasks library's Task (shrunk name c.b.b.b.i.i_2): an already finished task that
// tells its listeners on the main thread. Not the library's code.
package c.b.b.b.i;

import android.os.Handler;
import android.os.Looper;

public class i_2 {
    public final boolean successful;

    public i_2(boolean successful, Object result) {
        this.successful = successful;
    }

    /** is successful */
    public boolean n() {
        return successful;
    }

    /** adds an on-complete listener */
    public i_2 b(d_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(this));
        return this;
    }
}
