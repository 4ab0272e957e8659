// Stand-in for the ad network's SDK: no ad server here, see README.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * A banner's slot. It holds no ad: loadAd() only gives it the banner's height.
 */
public class AdView extends RelativeLayout {

    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.adSize = adSize;
    }

    public void loadAd() {
        setMinimumHeight(Math.round(adSize.getHeight() * getResources().getDisplayMetrics().density));
    }

    public void destroy() {
        setMinimumHeight(0);
    }
}
