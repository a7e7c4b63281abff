// Stand-in for Facebook Audience Network (an ad service, not rebuilt here; see README): only the
// members the screens call. No ad ever loads and no listener is ever called.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
