/*
 * Supplies a three-page pager whose pages are built fresh by getItem: position 1 gets an
 * OddEvenFragment with an empty arguments bundle, position 2 a NumberAnalysisFragment, and
 * position 0 or any other value falls through to a HotCoolFragment. Page titles come from the
 * string resources in tabTitles. instantiateItem and destroyItem keep the fragments map in step
 * with the instances the base adapter currently holds.
 */
package app.analysis;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import net.wingchan.thunderball.R;

/**
 * Three tabs. The order of tabTitles must match the positions handled in getItem().
 */
public class AnalysisPagerAdapter extends FragmentStatePagerAdapter {
    public static final int[] tabTitles = {R.string.analysis_tab1, R.string.analysis_tab2, R.string.analysis_tab3};
    public static final int TAB_COUNT = tabTitles.length;
    public final SparseArray<Fragment> fragments;
    public final Context context;

    public AnalysisPagerAdapter(Context context, FragmentManager fm) {
        // With this behaviour only the page on screen is resumed; the other created pages stay in
        // the started state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;

        fragments = new SparseArray<>();
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 has no case body of its own: the break leads to the HotCoolFragment return
        // below.
        switch (position) {
            case 0:
                break;
            case 1: {
                Fragment oddEvenFragment = new OddEvenFragment();
                // The empty bundle makes getArguments return a bundle rather than null for this
                // page.
                oddEvenFragment.setArguments(new Bundle());
                return oddEvenFragment;
            }
            case 2:
                return new NumberAnalysisFragment();
        }

        return new HotCoolFragment();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // fragments holds only instances that are currently created. An entry is added in
        // instantiateItem() and removed here.
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return TAB_COUNT;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // tabTitles is indexed directly, so a position outside 0 to 2 throws.
        return context.getResources().getString(tabTitles[position]);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base adapter may hand back a restored fragment instead of calling getItem, so the
        // map stores whatever instance it returns.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }
}
