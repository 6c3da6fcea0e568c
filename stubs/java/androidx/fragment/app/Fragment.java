// Stand-in for the AndroidX Fragment under its readable names: the same class as the shrunk
// b.m.b.m, whose lifecycle calls it maps onto onAttach.. onDetach. Not the library's code.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends b.m.b.m {
    @Override
    public void P(Context context) {
        onAttach(context);
    }

    @Override
    public void S(Bundle savedInstanceState) {
        onCreate(savedInstanceState);
    }

    @Override
    public View W(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void q0(View view, Bundle savedInstanceState) {
        onViewCreated(view, savedInstanceState);
    }

    @Override
    public void m0() {
        onResume();
    }

    @Override
    public void h0() {
        onPause();
    }

    @Override
    public void Y() {
        onDestroyView();
    }

    @Override
    public void X() {
        onDestroy();
    }

    @Override
    public void Z() {
        onDetach();
    }

    public void onAttach(Context context) {
        super.P(context);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.S(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.W(inflater, container, savedInstanceState);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.q0(view, savedInstanceState);
    }

    public void onResume() {
        super.m0();
    }

    public void onPause() {
        super.h0();
    }

    public void onDestroyView() {
        super.Y();
    }

    public void onDestroy() {
        super.X();
    }

    public void onDetach() {
        super.Z();
    }

    public final Activity getActivity() {
        return k();
    }

    public final Resources getResources() {
        return C();
    }

    public final String getString(int resId) {
        return G(resId);
    }

    public final LayoutInflater getLayoutInflater() {
        return u();
    }
}
