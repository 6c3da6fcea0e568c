// Stand-in for the AndroidX Fragment: the lifecycle and accessors the app calls, driven by the
// FragmentManager stand-in. Not the library's code.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    /** Set by every base lifecycle call. */
    public boolean mCalled;
    /** The fragment has an options menu. */
    public boolean mHasMenu;
    /** The fragment is hidden. */
    public boolean mHidden;
    /** The manager that placed this fragment; null while not added. */
    public FragmentManager mFragmentManager;
    public View mView;

    public void onAttach(Context context) {
        mCalled = true;
    }

    public void onCreate(Bundle savedInstanceState) {
        mCalled = true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onResume() {
        mCalled = true;
    }

    public void onPause() {
        mCalled = true;
    }

    public void onDestroyView() {
        mCalled = true;
    }

    public void onDestroy() {
        mCalled = true;
    }

    public void onDetach() {
        mCalled = true;
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    public final Activity getActivity() {
        return mFragmentManager == null ? null : mFragmentManager.activity;
    }

    public final Resources getResources() {
        return getActivity().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final LayoutInflater getLayoutInflater() {
        return getActivity().getLayoutInflater();
    }

    public void setArguments(Bundle args) {
    }

    public final boolean isAdded() {
        return mFragmentManager != null;
    }
}
