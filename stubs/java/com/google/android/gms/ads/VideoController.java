// Stand-in for the ads SDK's VideoController: holds a delegate; no video is played.
package com.google.android.gms.ads;

public class VideoController {
    /** Lock guarding delegate. */
    public final Object lock = new Object();
    /** Video controller delegate, null when the ad has no video. */
    public Object delegate;

    public void setDelegate(Object delegate) {
        synchronized (lock) {
            this.delegate = delegate;
        }
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callback) {
    }

    public abstract static class VideoLifecycleCallbacks {
    }
}
