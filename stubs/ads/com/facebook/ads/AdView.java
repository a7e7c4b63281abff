// Stand-in for Facebook Audience Network (an ad service, not rebuilt here; see README): only the
// members the screens call. No ad ever loads and no listener is ever called.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

// the banner: an empty view, with no height as no ad loads into it
public class AdView extends View implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), 0);
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    /**
     * Empty; the real one requests an ad.
     */
    public void loadAd(LoadAdConfig config) {
    }
}
