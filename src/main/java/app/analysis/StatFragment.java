package app.analysis;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import b.m.b.c0;
import b.m.b.m;

import com.google.android.material.tabs.TabLayout;

import net.wingchan.thunderball.R;

/**
 * The Stat tab: AnalysisPagerAdapter's three tabs in a pager of its own.
 */
public class StatFragment extends m {
    public c0 childManager;
    public ViewPager pager;

    @Override
    public View W(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_stat, container, false);
        childManager = new c0(k());
        pager = rootView.findViewById(R.id.analysisPager);
        pager.setAdapter(new AnalysisPagerAdapter(k(), childManager));
        ((TabLayout) rootView.findViewById(R.id.analysisTabs)).setupWithViewPager(pager);
        return rootView;
    }

    @Override
    public void m0() {
        super.m0();
        childManager.d(true);
    }

    @Override
    public void h0() {
        childManager.d(false);
        super.h0();
    }

    @Override
    public void Y() {
        // The shown page goes with this view.
        childManager.b((m) pager.currentPage);
        super.Y();
    }
}
