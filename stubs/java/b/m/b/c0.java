// Stand-in for the AndroidX FragmentManager (shrunk name b.m.b.c0): runs the fragment lifecycle for
// fragments placed in a container and removed from it. Not the library's code.
package b.m.b;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class c0 {
    public final Activity activity;
    public final List<m> fragments = new ArrayList<>();
    public boolean resumed;

    public c0(Activity activity) {
        this.activity = activity;
    }

    /** Places the fragment in the container: attach, create, create view, view created, resume. */
    public void a(ViewGroup container, m fragment) {
        fragment.E = this;
        fragments.add(fragment);
        fragment.P(activity);
        fragment.S(null);
        fragment.view = fragment.W(activity.getLayoutInflater(), container, null);
        if (fragment.view != null) {
            container.addView(fragment.view);
            fragment.q0(fragment.view, null);
        }
        if (resumed) {
            fragment.m0();
        }
    }

    /** Removes the fragment: pause, destroy view, destroy, detach. */
    public void b(m fragment) {
        if (resumed) {
            fragment.h0();
        }
        if (fragment.view != null) {
            fragment.Y();
            ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
            fragment.view = null;
        }
        fragment.X();
        fragment.Z();
        fragment.E = null;
        fragments.remove(fragment);
        if (fragment.N) {
            m();
        }
    }

    /** Resumes or pauses every placed fragment with the host. */
    public void d(boolean resume) {
        resumed = resume;
        for (m fragment : new ArrayList<>(fragments)) {
            if (resume) {
                fragment.m0();
            } else {
                fragment.h0();
            }
        }
    }

    /** Hands the options menu to each shown fragment that has one. */
    public void c(Menu menu, MenuInflater inflater) {
        for (m fragment : fragments) {
            if (fragment.N && !fragment.K) {
                fragment.V(menu, inflater);
            }
        }
    }

    /** Asks the activity to rebuild its options menu. */
    public void m() {
        activity.invalidateOptionsMenu();
    }
}
