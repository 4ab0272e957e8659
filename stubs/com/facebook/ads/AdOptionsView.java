// Stand-in for the ad network's SDK: no ad server here, see README.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * The AdChoices icon of a native ad.
 */
public class AdOptionsView extends View {

    public AdOptionsView(Context context, Ad ad, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
