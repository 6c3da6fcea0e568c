package app.analysis;

/**
 * Video callback for the draw screen's native ad; the screen needs nothing from the video.
 */
public final class VideoLifecycleCallback extends c.b.b.b.a.s.a_2 {
    public final DrawFragment fragment;

    public VideoLifecycleCallback(DrawFragment fragment) {
        this.fragment = fragment;
    }
}
