/*
 * Shows the activity_three screen with two Facebook Audience Network ad units, a fixed-height
 * banner and a native banner, and closes the screen from either the up arrow or the back key.
 * onCreate sets the layout first so the ad containers can be found, then requests both ads. The
 * banner goes into its container at once. The native banner is built into views only when its load
 * callback calls inflateFacebookNativeBannerAd. The ad and view fields are shared between those
 * steps and onDestroy, which releases whatever was created.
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

public class ActivityThree extends AppCompatActivity {

    private ActionBar actionBar;

    //Facebook Audience Network Addded Facebook Native Banner Ad & Banner Ad
    private String facebookNativeBannerAdCode = "YOUR_NATIVE_BANNER_AD_PLACEMENT_ID"; //YOUR FACEBOOK NATIVE BANNER AD CODE
    private String facebookBannerAdCode = "YOUR_BANNER_AD_PLACEMENT_ID"; //YOUR FACEBOOK BANNER AD CODE
    /**
     * Assigned in initializeFacebookNativeBannerAd and compared by identity in onAdLoaded, so only
     * the result of this request gets inflated.
     */
    private NativeBannerAd facebookNativeBannerAd;
    private AdView facebookBannerAdview;
    /**
     * Stays null until a native ad has loaded and been inflated; onDestroy checks it to decide
     * whether views must be unregistered.
     */
    private LinearLayout facebookNativeBannerAdView;
    private NativeAdLayout facebookNativeBannerAdLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below; otherwise the ad containers are null and
        // addView throws a NullPointerException.
        setContentView(R.layout.activity_three);

        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        //Facebook Ads Request (Banner & Native Banner)
        initializeFacebookBannerAd();
        initializeFacebookNativeBannerAd();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow reports android.R.id.home and is routed to onBackPressed, so both paths
        // close this screen the same way.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initializeFacebookBannerAd() {
        // BANNER_HEIGHT_50 requests a 50dp-tall banner; the view is attached before loadAd so it
        // already has a place in the layout when the ad arrives.
        facebookBannerAdview = new AdView(this, facebookBannerAdCode, AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.activityThreeBanner_container);
        adContainer.addView(facebookBannerAdview);
        facebookBannerAdview.loadAd();
    }

    private void initializeFacebookNativeBannerAd() {

        facebookNativeBannerAd = new NativeBannerAd(this, facebookNativeBannerAdCode);
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            // Errors are ignored, so a failed load leaves the native container without an inflated
            // unit.
            @Override
            public void onError(Ad ad, AdError adError) {

            }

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

        // The listener is attached before loadAd so the load result reaches onAdLoaded.
        facebookNativeBannerAd.setAdListener(nativeAdListener);
        facebookNativeBannerAd.loadAd();
    }

    private void inflateFacebookNativeBannerAd(NativeBannerAd facebookNativeBanner) {
        // Clears any views registered earlier for this ad before the new unit is registered at the
        // end of this method.
        facebookNativeBanner.unregisterView();
        //Add The Native Banner Ad Into Its Container
        facebookNativeBannerAdLayout = findViewById(R.id.activityThreeNative_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(ActivityThree.this);
        // With attachToRoot false, the view is added explicitly on the next line; the root of
        // native_banner_ad_unit must be a LinearLayout or this cast throws.
        facebookNativeBannerAdView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_unit, facebookNativeBannerAdLayout, false);
        facebookNativeBannerAdLayout.addView(facebookNativeBannerAdView);

        // Add the Ad choices icon
        RelativeLayout adChoicesContainer = facebookNativeBannerAdView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(ActivityThree.this, facebookNativeBanner, facebookNativeBannerAdLayout);
        // Clearing first keeps a single AdOptionsView in the container, placed at index 0.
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
        // INVISIBLE rather than GONE keeps the button's space, so the row does not shift when the
        // ad has no call to action.
        nativeAdCallToAction.setVisibility(facebookNativeBanner.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(facebookNativeBanner.getAdvertiserName());
        nativeAdSocialContext.setText(facebookNativeBanner.getAdSocialContext());
        sponsoredLabel.setText(facebookNativeBanner.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        facebookNativeBanner.registerViewForInteraction(facebookNativeBannerAdView, nativeAdIcon, clickableViews);
    }


    @Override
    protected void onDestroy() {
        if (facebookBannerAdview != null) {
            facebookBannerAdview.destroy();
        }
        // The inflated view is non-null only after onAdLoaded has run, which also means
        // facebookNativeBannerAd is set.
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
        // Finishes without calling super, removing this screen so the previous one shows.
        finish();
    }

}
