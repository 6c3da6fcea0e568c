/*
 * Supplies the fragments and titles for a five-tab pager. getItem builds a new fragment for a
 * position, getPageTitle reads that position's title resource, and instantiateItem with
 * destroyItem keep the live fragments in a map indexed by position. Only the fragment on screen is
 * moved to the resumed state.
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

public class TabPagerAdapter extends FragmentStatePagerAdapter {
    public final Context context;
    public final SparseArray<Fragment> fragments;

    /**
     * This order fixes the tab positions, and getItem() must build fragments in the same order.
     * Position 0, and any position not listed there, yields LatestFragment.
     */
    public static final int[] TAB_TITLES = new int[]{
        R.string.tab_latest,
        R.string.tab_history,
        R.string.tab_analysis,
        R.string.tab_stat,
        R.string.tab_draw,
    };

    /**
     * getCount returns this value, so the pager shows exactly as many tabs as there are titles.
     */
    public static final int TAB_COUNT = TAB_TITLES.length;

    @Override
    public Fragment getItem(int position) {
        switch(position) {
            case 1:
                return new HistoryFragment();
            case 2:
                // The hot-cool and stat fragments receive a currentTag argument, "hotcool" and
                // "10" respectively, before they are returned.
                HotCoolFragment hcf = new HotCoolFragment();
                Bundle hcargs = new Bundle();
                hcargs.putString("currentTag","hotcool");
                hcf.setArguments(hcargs);
                return hcf;
            case 3:
                StatFragment sf = new StatFragment();
                Bundle sargs = new Bundle();
                sargs.putString("currentTag","10");
                sf.setArguments(sargs);
                return sf;
            case 4:
                return new DrawFragment();
            default:
                return new LatestFragment();
        }
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        // fragments holds only the instances currently instantiated: instantiateItem() stores them
        // by position and this method removes them.
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public TabPagerAdapter(final Context context, final FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        fragments = new SparseArray<>();
    }

    @Override
    public int getCount() {
        return TAB_COUNT;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside 0 to 4 throws ArrayIndexOutOfBoundsException here, while getItem
        // would fall back to LatestFragment.
        return context.getResources().getString(TAB_TITLES[position]);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // The superclass may return a fragment restored from saved state rather than a new one
        // from getItem. Whichever instance it returns is the one recorded.
        final Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }
}
