package app.analysis;

/**
 * Video callback for the draw screen's native ad; nothing is needed when the video ends.
 */
public final class VideoLifecycleCallback extends c.b.b.b.a.s.a_2 {
    public final DrawFragment fragment;

    public VideoLifecycleCallback(DrawFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        super.a();
    }
}
