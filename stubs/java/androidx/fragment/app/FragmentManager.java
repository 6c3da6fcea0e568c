// Stand-in for the AndroidX FragmentManager: runs the fragment lifecycle for fragments placed in a
// container and removed from it. Not the library's code.
package androidx.fragment.app;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    public final Activity activity;
    public final List<Fragment> fragments = new ArrayList<>();
    public boolean resumed;

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }

    /** Places the fragment in the container: attach, create, create view, view created, resume. */
    public void add(ViewGroup container, Fragment fragment) {
        fragment.mFragmentManager = this;
        fragments.add(fragment);
        fragment.onAttach(activity);
        fragment.onCreate(null);
        fragment.mView = fragment.onCreateView(activity.getLayoutInflater(), container, null);
        if (fragment.mView != null) {
            container.addView(fragment.mView);
            fragment.onViewCreated(fragment.mView, null);
        }
        if (resumed) {
            fragment.onResume();
        }
    }

    /** Removes the fragment: pause, destroy view, destroy, detach. */
    public void remove(Fragment fragment) {
        if (resumed) {
            fragment.onPause();
        }
        if (fragment.mView != null) {
            fragment.onDestroyView();
            ((ViewGroup) fragment.mView.getParent()).removeView(fragment.mView);
            fragment.mView = null;
        }
        fragment.onDestroy();
        fragment.onDetach();
        fragment.mFragmentManager = null;
        fragments.remove(fragment);
        if (fragment.mHasMenu) {
            invalidateOptionsMenu();
        }
    }

    /** Resumes every placed fragment with the host. */
    public void dispatchResume() {
        resumed = true;
        for (Fragment fragment : new ArrayList<>(fragments)) {
            fragment.onResume();
        }
    }

    /** Pauses every placed fragment with the host. */
    public void dispatchPause() {
        resumed = false;
        for (Fragment fragment : new ArrayList<>(fragments)) {
            fragment.onPause();
        }
    }

    /** Hands the options menu to each shown fragment that has one. */
    public void dispatchCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        for (Fragment fragment : fragments) {
            if (fragment.mHasMenu && !fragment.mHidden) {
                fragment.onCreateOptionsMenu(menu, inflater);
            }
        }
    }

    /** Asks the activity to rebuild its options menu. */
    public void invalidateOptionsMenu() {
        activity.invalidateOptionsMenu();
    }
}
