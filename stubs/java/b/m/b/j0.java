// Stand-in for the AndroidX FragmentStatePagerAdapter (shrunk name b.m.b.j0): makes, places and
// removes the pager's fragments through the FragmentManager stand-in. Not the library's code.
package b.m.b;

import android.view.ViewGroup;

public abstract class j0 {
    public final c0 manager;

    /** The pager stand-in places only the shown page, so every behaviour is met. */
    public j0(c0 manager, int behavior) {
        this.manager = manager;
    }

    /** the fragment for a position */
    public abstract m h(int position);

    /** the page count */
    public abstract int c();

    /** the page title */
    public CharSequence d(int position) {
        return null;
    }

    /** makes the page's fragment and places it in the container */
    public Object e(ViewGroup container, int position) {
        m fragment = h(position);
        manager.a(container, fragment);
        return fragment;
    }

    /** removes the page's fragment */
    public void a(ViewGroup container, int position, Object object) {
        manager.b((m) object);
    }
}
