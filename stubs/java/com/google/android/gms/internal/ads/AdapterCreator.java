// Stand-in for the ads SDK's internal adapter creator: an empty marker.
package com.google.android.gms.internal.ads;

public class AdapterCreator {
}
