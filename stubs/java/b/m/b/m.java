// Stand-in for the AndroidX Fragment (shrunk name b.m.b.m): the lifecycle and accessors the app
// calls, driven by the FragmentManager stand-in c0. Not the library's code.
package b.m.b;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

public class m {
    /** Set by every base lifecycle call. */
    public boolean P;
    /** The fragment has an options menu. */
    public boolean N;
    /** The fragment is hidden. */
    public boolean K;
    /** The manager that placed this fragment; null while not added. */
    public c0 E;
    public View view;

    /** attach */
    public void P(Context context) {
        P = true;
    }

    /** create */
    public void S(Bundle savedInstanceState) {
        P = true;
    }

    /** create view */
    public View W(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** view created */
    public void q0(View view, Bundle savedInstanceState) {
    }

    /** resume */
    public void m0() {
        P = true;
    }

    /** pause */
    public void h0() {
        P = true;
    }

    /** destroy view */
    public void Y() {
        P = true;
    }

    /** destroy */
    public void X() {
        P = true;
    }

    /** detach */
    public void Z() {
        P = true;
    }

    /** create options menu */
    public void V(Menu menu, MenuInflater inflater) {
    }

    public Activity k() {
        return E == null ? null : E.activity;
    }

    public Resources C() {
        return k().getResources();
    }

    public String G(int resId) {
        return C().getString(resId);
    }

    public LayoutInflater u() {
        return k().getLayoutInflater();
    }

    public void E0(Bundle args) {
    }

    /** is added */
    public boolean I() {
        return E != null;
    }
}
