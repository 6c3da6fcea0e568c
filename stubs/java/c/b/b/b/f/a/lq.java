// Stand-in for the ads SDK's internal media content (shrunk name): a content with no video and a video controller.
package c.b.b.b.f.a;

import android.os.RemoteException;

import c.b.b.b.a.s;

public class lq {
    public final Content a;
    public final s b = new s();

    public lq(Object media) {
        a = new Content(media);
    }

    public static class Content {
        public Content(Object media) {
        }

        /** Video controller delegate, or null when there is no video. */
        public Object h() throws RemoteException {
            return null;
        }
    }
}
