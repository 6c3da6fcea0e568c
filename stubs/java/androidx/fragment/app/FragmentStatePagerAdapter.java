// Stand-in for the AndroidX FragmentStatePagerAdapter: makes, places and removes the pager's
// fragments through the FragmentManager stand-in. Not the library's code.
package androidx.fragment.app;

import android.view.ViewGroup;

public abstract class FragmentStatePagerAdapter {
    public static final int BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT = 1;

    public final FragmentManager mFragmentManager;

    /** The pager stand-in places only the shown page, so every behaviour is met. */
    public FragmentStatePagerAdapter(FragmentManager fm, int behavior) {
        mFragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    public abstract int getCount();

    public CharSequence getPageTitle(int position) {
        return null;
    }

    /** makes the page's fragment and places it in the container */
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        mFragmentManager.add(container, fragment);
        return fragment;
    }

    /** removes the page's fragment */
    public void destroyItem(ViewGroup container, int position, Object object) {
        mFragmentManager.remove((Fragment) object);
    }
}
