package app.analysis;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import b.m.b.c0;
import b.m.b.j0;
import b.m.b.m;

import net.wingchan.thunderball.R;

/**
 * Three tabs. The order of tabTitles must match the positions handled in h().
 */
public class AnalysisPagerAdapter extends j0 {
    public static final int[] tabTitles = {R.string.analysis_tab1, R.string.analysis_tab2, R.string.analysis_tab3};
    public static final int TAB_COUNT = tabTitles.length;
    public final SparseArray<m> fragments;
    public final Context context;

    public AnalysisPagerAdapter(Context context, c0 fm) {
        super(fm, 1);
        this.context = context;

        fragments = new SparseArray<>();
    }

    @Override
    public m h(int position) {
        // Position 1 gives OddEvenFragment with empty arguments and 2 gives
        // NumberAnalysisFragment. Position 0 and any other value fall through to HotCoolFragment.
        switch (position) {
            case 0:
                break;
            case 1: {
                m oddEvenFragment = new OddEvenFragment();
                oddEvenFragment.E0(new Bundle());
                return oddEvenFragment;
            }
            case 2:
                return new NumberAnalysisFragment();
        }

        return new HotCoolFragment();
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        // fragments holds only instances that are currently created. An entry is added in e() and
        // removed here.
        fragments.remove(position);
        super.a(container, position, object);
    }

    @Override
    public int c() {
        return TAB_COUNT;
    }

    @Override
    public CharSequence d(int position) {
        // position must be from 0 to TAB_COUNT - 1, or the array lookup throws.
        return context.getResources().getString(tabTitles[position]);
    }

    @Override
    public Object e(ViewGroup container, int position) {
        m fragment = (m) super.e(container, position);
        fragments.put(position, fragment);
        return fragment;
    }
}
