// Stand-in for the ads SDK's AdRequest, which is not rebuilt here: an empty request that
// AdView.loadAd takes.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
