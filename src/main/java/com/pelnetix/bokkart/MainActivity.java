/*
 * Runs the home screen: four buttons that each open another screen, a Facebook Audience Network
 * banner and native banner, and an exit confirmation on the back key. onCreate sets the layout,
 * binds the buttons through initializeAll, requests the native banner and then the banner, and
 * finally attaches click listeners. Binding must happen before the listeners are set, or the
 * button fields are still null. The native ad turns into views only when its listener's onAdLoaded
 * calls inflateFacebookNativeBannerAd. onDestroy frees the banner and native ad through the shared
 * fields.
 */
package com.pelnetix.bokkart;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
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

public class MainActivity extends AppCompatActivity {

    /**
     * Package-private and filled by initializeAll; they stay null until it runs.
     */
    Button buttonOne, buttonTwo, buttonThree, buttonFour;

    //Facebook Audience Network Addded Facebook Native Banner Ad & Banner Ad
    private String facebookNativeBannerAdCode = "YOUR_NATIVE_BANNER_AD_PLACEMENT_ID"; //YOUR FACEBOOK NATIVE BANNER AD CODE
    private String facebookBannerAdCode = "YOUR_BANNER_AD_PLACEMENT_ID"; //YOUR FACEBOOK BANNER AD CODE
    /**
     * Set before loadAd and checked by identity in onAdLoaded, so only this request's result is
     * inflated.
     */
    private NativeBannerAd facebookNativeBannerAd;
    private AdView facebookBannerAdview;
    /**
     * Remains null until a native ad has loaded and been inflated; onDestroy uses that as its
     * signal to unregister views.
     */
    private LinearLayout facebookNativeBannerAdView;
    private NativeAdLayout facebookNativeBannerAdLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Must run before the setOnClickListener calls below, which would otherwise throw a
        // NullPointerException on the null button fields.
        initializeAll();

        //Facebook Ads Request (Banner & Native Banner)
        initializeFacebookNativeBannerAd();
        // Both requests only start loading here; their results arrive asynchronously, so this
        // order does not decide which ad appears first.
        initializeFacebookBannerAd();

        // Each of the four buttons starts one fixed activity with an explicit Intent and leaves
        // this screen on the back stack.
        buttonOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, ActivityOne.class));
            }
        });

        buttonTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, ActivityTwo.class));
            }
        });

        buttonThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, ActivityThree.class));
            }
        });

        buttonFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, ActivityFour.class));
            }
        });
    }

    private void initializeAll(){
        // Each id must exist in activity_main, or the field stays null and the listener setup in
        // onCreate fails.
        buttonOne = findViewById(R.id.buttonOneId);
        buttonTwo = findViewById(R.id.buttonTwoId);
        buttonThree = findViewById(R.id.buttonThreeId);
        buttonFour = findViewById(R.id.buttonFourId);
    }

    private void initializeFacebookBannerAd() {

        // BANNER_HEIGHT_50 requests a 50dp-tall banner, attached to banner_container before
        // loadAd.
        facebookBannerAdview = new AdView(this, facebookBannerAdCode, AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(facebookBannerAdview);
        facebookBannerAdview.loadAd();
    }

    private void initializeFacebookNativeBannerAd() {

        facebookNativeBannerAd = new NativeBannerAd(this, facebookNativeBannerAdCode);
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            // Errors are ignored; a failed load just leaves the native container without an ad
            // unit.
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            // Runs after the asynchronous load; a null field or a different ad object returns
            // without inflating anything.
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

        // The listener is set before loadAd so the load result is delivered to it.
        facebookNativeBannerAd.setAdListener(nativeAdListener);
        facebookNativeBannerAd.loadAd();
    }

    private void inflateFacebookNativeBannerAd(NativeBannerAd facebookNativeBanner) {

        // Clears any earlier view registration for this ad before the new views are registered at
        // the end.
        facebookNativeBanner.unregisterView();
        //Add The Native Banner Ad Into Its Container
        facebookNativeBannerAdLayout = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
        // Not attached during inflation and added on the next line; the root of
        // native_banner_ad_unit must be a LinearLayout for the cast.
        facebookNativeBannerAdView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_unit, facebookNativeBannerAdLayout, false);
        facebookNativeBannerAdLayout.addView(facebookNativeBannerAdView);

        // Add the Ad choices icon
        RelativeLayout adChoicesContainer = facebookNativeBannerAdView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(MainActivity.this, facebookNativeBanner, facebookNativeBannerAdLayout);
        // Emptying the container first leaves exactly one AdOptionsView, at index 0.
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
        // INVISIBLE keeps the button's space when there is no call to action, so the row layout
        // stays fixed.
        nativeAdCallToAction.setVisibility(facebookNativeBanner.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(facebookNativeBanner.getAdvertiserName());
        nativeAdSocialContext.setText(facebookNativeBanner.getAdSocialContext());
        sponsoredLabel.setText(facebookNativeBanner.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Binds the unit and icon views to the ad; only the title and call-to-action button are
        // clickable.
        facebookNativeBanner.registerViewForInteraction(facebookNativeBannerAdView, nativeAdIcon, clickableViews);
    }

    @Override
    protected void onDestroy() {
        if (facebookBannerAdview != null) {
            facebookBannerAdview.destroy();
        }
        // The inflated view exists only after onAdLoaded ran, so views are unregistered only when
        // they were registered, before the ad is destroyed.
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
        // Back is replaced by a confirmation dialog; this screen closes only if the user answers
        // Yes.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Back Button Pressed");
        builder.setMessage("Do You Want To Exit?");
        builder.setIcon(R.drawable.ic_warning);
        // Not cancelable, so tapping outside or pressing back again does not close the dialog; one
        // of the two buttons must be chosen.
        builder.setCancelable(false);
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // No just closes the dialog and leaves this screen open.
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Yes finishes this activity, using the outer instance because this code runs
                // inside the anonymous listener.
                MainActivity.this.finish();
            }
        });
        builder.create().show();
    }

}
