// Stand-in for Facebook Audience Network (an ad service, not rebuilt here; see README): only the
// members the screens call. No ad ever loads and no listener is ever called.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    public InterstitialAd(Context context, String placementId) {
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd() {
    }

    public void loadAd(LoadConfig config) {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }

    public static class LoadConfigBuilder {
        public LoadConfigBuilder withAdListener(InterstitialAdListener adListener) {
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig();
        }
    }

    public static class LoadConfig {
    }
}
