// Stand-in for the ads SDK's internal media content: a content with no video and a video controller.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.VideoController;

public class MediaContentImpl {
    public final Content content;
    public final VideoController videoController = new VideoController();

    public MediaContentImpl(Object media) {
        content = new Content(media);
    }

    public static class Content {
        public Content(Object media) {
        }

        /** Video controller delegate, or null when there is no video. */
        public Object getVideoController() throws RemoteException {
            return null;
        }
    }
}
