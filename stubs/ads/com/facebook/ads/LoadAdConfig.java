// Stand-in for Facebook Audience Network (an ad service, not rebuilt here; see README): only the
// members the screens call. No ad ever loads and no listener is ever called.
package com.facebook.ads;

// what an AdView or InterstitialAd is given to load: its listener, which is never called here
public class LoadAdConfig {
    /**
     * Drops the listener here.
     */
    public LoadAdConfig withAdListener(AdListener adListener) {
        return this;
    }

    public LoadAdConfig build() {
        return this;
    }
}
