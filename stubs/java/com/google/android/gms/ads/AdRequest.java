// Stand-in for the ads SDK's AdRequest: a plain placeholder so the app's code runs; no ad service is reached.
package com.google.android.gms.ads;

public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
        public Builder() {
        }
    }
}
