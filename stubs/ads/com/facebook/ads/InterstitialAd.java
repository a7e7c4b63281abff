// Stand-in for Facebook Audience Network (an ad service, not rebuilt here; see README): only the
// members the screens call. No ad ever loads and no listener is ever called.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    public InterstitialAd(Context context, String placementId) {
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd() {
    }

    /**
     * Empty, unlike the real request.
     */
    public void loadAd(LoadAdConfig config) {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }
}
