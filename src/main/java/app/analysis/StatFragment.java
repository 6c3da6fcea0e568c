/*
 * Builds the Stat tab as a pager of AnalysisPagerAdapter pages with its own tab strip. The pages
 * live in a FragmentManager owned by this fragment, separate from the activity's. So this fragment
 * must pass on its own resume and pause calls to that manager and drop the shown page when its
 * view goes away.
 */
package app.analysis;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import net.wingchan.thunderball.R;

/**
 * The Stat tab: AnalysisPagerAdapter's three tabs in a pager of its own.
 */
public class StatFragment extends Fragment {
    public FragmentManager childManager;
    public ViewPager pager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_stat, container, false);
        // A new manager on each onCreateView; the adapter and every page it makes belong to this
        // one.
        childManager = new FragmentManager(getActivity());
        pager = rootView.findViewById(R.id.analysisPager);
        pager.setAdapter(new AnalysisPagerAdapter(getActivity(), childManager));
        ((TabLayout) rootView.findViewById(R.id.analysisTabs)).setupWithViewPager(pager);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pages resume only after this fragment has resumed.
        childManager.dispatchResume();
    }

    @Override
    public void onPause() {
        // Pages pause before this fragment does, the reverse of the resume order.
        childManager.dispatchPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The shown page goes with this view.
        childManager.remove((Fragment) pager.currentPage);
        // The shown page has been removed from childManager by now, so a new view gets a fresh
        // page.
        super.onDestroyView();
    }
}
