// Stand-in for the ad network's SDK: no ad server here, see README.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A native banner ad. With no ad server, a load answers with the texts that serveNextAd gave it,
 * or with no fill.
 */
public class NativeBannerAd implements Ad {

    private static String[] nextAd;

    private NativeAdListener adListener;
    private String advertiserName, socialContext, callToAction;
    private final List<View> clickableViews = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public NativeBannerAd(Context context, String placementId) {
    }

    /** Serves these texts to the next load. Only tests call this. */
    public static void serveNextAd(String advertiserName, String socialContext, String callToAction) {
        nextAd = new String[]{advertiserName, socialContext, callToAction};
    }

    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        final String[] served = nextAd;
        nextAd = null;
        // The answer comes after loadAd returns, on the main thread, as a network answer would.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (served == null) {
                    adListener.onError(NativeBannerAd.this, new AdError("No fill"));
                    return;
                }
                advertiserName = served[0];
                socialContext = served[1];
                callToAction = served[2];
                adListener.onAdLoaded(NativeBannerAd.this);
            }
        });
    }

    public void registerViewForInteraction(View view, AdIconView adIconView, List<View> clickableViews) {
        for (View clickableView : clickableViews) {
            clickableView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adListener.onAdClicked(NativeBannerAd.this);
                }
            });
            this.clickableViews.add(clickableView);
        }
    }

    public void unregisterView() {
        for (View clickableView : clickableViews) {
            clickableView.setOnClickListener(null);
        }
        clickableViews.clear();
    }

    /** Drops an answer not yet given, the clicks and the listener. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        unregisterView();
        adListener = null;
    }

    public boolean hasCallToAction() {
        return callToAction != null && !callToAction.isEmpty();
    }

    public String getAdCallToAction() {
        return callToAction;
    }

    public String getAdvertiserName() {
        return advertiserName;
    }

    public String getAdSocialContext() {
        return socialContext;
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }
}
