// Stand-in for the ads SDK's LoadAdError: a plain value object; no ad service is reached.
package com.google.android.gms.ads;

public class LoadAdError {
}
