// Stand-in for the ads SDK's VideoController (shrunk name): holds a delegate; no video is played.
package c.b.b.b.a;

public class s {
    /** Lock guarding b. */
    public final Object a = new Object();
    /** Video controller delegate, null when the ad has no video. */
    public Object b;

    public void b(Object delegate) {
        synchronized (a) {
            b = delegate;
        }
    }

    public void a(a_2 callback) {
    }

    /** Stand-in for VideoController.VideoLifecycleCallbacks. */
    public abstract static class a_2 {
    }
}
