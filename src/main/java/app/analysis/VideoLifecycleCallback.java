package app.analysis;

import com.google.android.gms.ads.VideoController;

/**
 * Video callback for the draw screen's native ad; the screen needs nothing from the video.
 */
public final class VideoLifecycleCallback extends VideoController.VideoLifecycleCallbacks {
    public final DrawFragment fragment;

    public VideoLifecycleCallback(DrawFragment fragment) {
        this.fragment = fragment;
    }
}
