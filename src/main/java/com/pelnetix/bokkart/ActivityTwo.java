/*
 * Shows the activity_two screen with a Facebook Audience Network banner and native banner, and
 * closes from the up arrow or the back key. The layout is set before both ad requests so their
 * containers exist. The banner view is added and loaded directly. The native ad only becomes views
 * when its listener sees a load for the current request and calls inflateFacebookNativeBannerAd.
 * The fields holding the ad and its inflated views are read again in onDestroy to free them.
 */
package com.pelnetix.bokkart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

public class ActivityTwo extends AppCompatActivity {

    private ActionBar actionBar;

    //Facebook Audience Network Addded Facebook Native Banner Ad & Banner Ad
    private String facebookNativeBannerAdCode = "YOUR_NATIVE_BANNER_AD_PLACEMENT_ID"; //YOUR FACEBOOK NATIVE BANNER AD CODE
    private String facebookBannerAdCode = "YOUR_BANNER_AD_PLACEMENT_ID"; //YOUR FACEBOOK BANNER AD CODE
    /**
     * Compared by identity in onAdLoaded, so a callback for any other NativeBannerAd object is
     * ignored.
     */
    private NativeBannerAd facebookNativeBannerAd;
    private AdView facebookBannerAdview;
    /**
     * Non-null only after a native ad has been inflated; onDestroy relies on this before
     * unregistering views.
     */
    private LinearLayout facebookNativeBannerAdView;
    private NativeAdLayout facebookNativeBannerAdLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two);

        actionBar=getSupportActionBar();
        // getSupportActionBar is null when the theme has no action bar, so the up arrow is enabled
        // only when one exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        //Facebook Ads Request (Banner & Native Banner)
        initializeFacebookBannerAd();
        initializeFacebookNativeBannerAd();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow's android.R.id.home is handled like the back key; other items go to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initializeFacebookBannerAd() {

        facebookBannerAdview = new AdView(this, facebookBannerAdCode, AdSize.BANNER_HEIGHT_50);
        // activityTwoBanner_container must be in activity_two, or addView fails with a
        // NullPointerException.
        LinearLayout adContainer = findViewById(R.id.activityTwoBanner_container);
        adContainer.addView(facebookBannerAdview);
        facebookBannerAdview.loadAd();
    }

    private void initializeFacebookNativeBannerAd() {

        facebookNativeBannerAd = new NativeBannerAd(this, facebookNativeBannerAdCode);
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            // Load failures are ignored, so nothing is inflated and the native container keeps its
            // layout contents.
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            // Called after the asynchronous loadAd; returns early when the field is null or refers
            // to a different ad object.
            @Override
            public void onAdLoaded(Ad ad) {
                // Only show the ad that belongs to the current request
                if (facebookNativeBannerAd == null || facebookNativeBannerAd != ad) {
                    return;
                }
                inflateFacebookNativeBannerAd(facebookNativeBannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        // Set before loadAd so the load callback is delivered to this listener.
        facebookNativeBannerAd.setAdListener(nativeAdListener);
        facebookNativeBannerAd.loadAd();
    }

    private void inflateFacebookNativeBannerAd(NativeBannerAd facebookNativeBanner) {

        // Removes any earlier view registration for this ad so the registration at the end of the
        // method is the only one.
        facebookNativeBanner.unregisterView();
        //Add The Native Banner Ad Into Its Container
        facebookNativeBannerAdLayout = findViewById(R.id.activityTwoNative_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(ActivityTwo.this);
        // Inflated without attaching, then added on the next line; the cast needs
        // native_banner_ad_unit's root to be a LinearLayout.
        facebookNativeBannerAdView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_unit, facebookNativeBannerAdLayout, false);
        facebookNativeBannerAdLayout.addView(facebookNativeBannerAdView);

        // Add the Ad choices icon
        RelativeLayout adChoicesContainer = facebookNativeBannerAdView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(ActivityTwo.this, facebookNativeBanner, facebookNativeBannerAdLayout);
        // Emptying the container first keeps one AdOptionsView, inserted at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = facebookNativeBannerAdView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = facebookNativeBannerAdView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = facebookNativeBannerAdView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIcon = facebookNativeBannerAdView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = facebookNativeBannerAdView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(facebookNativeBanner.getAdCallToAction());
        // INVISIBLE keeps the button's space when the ad has no call to action, so the layout does
        // not shift.
        nativeAdCallToAction.setVisibility(facebookNativeBanner.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(facebookNativeBanner.getAdvertiserName());
        nativeAdSocialContext.setText(facebookNativeBanner.getAdSocialContext());
        sponsoredLabel.setText(facebookNativeBanner.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // The unit view and icon view are bound to the ad, with only the title and call-to-action
        // button responding to clicks.
        facebookNativeBanner.registerViewForInteraction(facebookNativeBannerAdView, nativeAdIcon, clickableViews);
    }

    @Override
    protected void onDestroy() {
        if (facebookBannerAdview != null) {
            facebookBannerAdview.destroy();
        }
        // Views are unregistered only if they were inflated, and only then is the ad destroyed.
        if (facebookNativeBannerAdView != null) {
            facebookNativeBannerAd.unregisterView();
        }
        if (facebookNativeBannerAd != null) {
            facebookNativeBannerAd.destroy();
        }

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

}
