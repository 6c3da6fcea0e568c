// Stand-in for the Play services precondition helper: a plain null check.
package com.google.android.gms.common.internal;

public class Preconditions {
    public static void checkNotNull(Object obj, String msg) {
        if (obj == null) throw new NullPointerException(msg);
    }
}
