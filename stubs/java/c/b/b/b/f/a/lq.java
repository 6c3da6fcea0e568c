// Stand-in for the ads SDK's internal media content (shrunk name): wraps the media and a video controller.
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
        public final Object media;

        public Content(Object media) {
            this.media = media;
        }

        /** Video controller delegate, or null when there is no video. */
        public Object h() throws RemoteException {
            return null;
        }
    }
}
