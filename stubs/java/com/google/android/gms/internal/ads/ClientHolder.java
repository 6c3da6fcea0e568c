// Stand-in for the ads SDK's internal client holder: its client is passed to AdLoaderBuilderFactory and unused.
package com.google.android.gms.internal.ads;

public class ClientHolder {
    public static final ClientHolder INSTANCE = new ClientHolder();

    public final Object client = new Object();
}
