// Stand-in for Facebook Audience Network (an ad service, not rebuilt here; see README): only the
// members the screens call. No ad ever loads and no listener is ever called.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

// the banner: an empty view
public class AdView extends View implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(LoadConfig config) {
    }

    public static class LoadConfigBuilder {
        public LoadConfigBuilder withAdListener(AdListener adListener) {
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig();
        }
    }

    public static class LoadConfig {
    }
}
