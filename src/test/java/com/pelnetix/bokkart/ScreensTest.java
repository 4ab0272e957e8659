/*
 * Robolectric tests for the four screens MainActivity opens. Screens two and three must show a
 * served ad, checked through AdAssert in their own container ids, and every screen must show an up
 * arrow and close on up or back.
 */
package com.pelnetix.bokkart;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeBannerAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void screenTwoShowsItsAdsInItsOwnContainers() {
        NativeBannerAd.serveNextAd("Advertiser", "Social context", "Install");
        AdAssert.shown(Robolectric.setupActivity(ActivityTwo.class),
                R.id.activityTwoBanner_container, R.id.activityTwoNative_banner_ad_container, "Install");
    }

    @Test
    public void screenThreeShowsItsAdsInItsOwnContainers() {
        NativeBannerAd.serveNextAd("Advertiser", "Social context", "Install");
        AdAssert.shown(Robolectric.setupActivity(ActivityThree.class),
                R.id.activityThreeBanner_container, R.id.activityThreeNative_banner_ad_container, "Install");
    }

    @Test
    public void everyScreenHasAnUpArrowAndUpAndBackCloseIt() {
        for (Class<? extends AppCompatActivity> screen
                : List.of(ActivityOne.class, ActivityTwo.class, ActivityThree.class, ActivityFour.class)) {
            AppCompatActivity activity = Robolectric.setupActivity(screen);
            // Checks the DISPLAY_HOME_AS_UP bit that setDisplayHomeAsUpEnabled(true) sets; a theme
            // without an action bar would make getSupportActionBar return null and fail here.
            assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
            assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
            assertTrue(activity.isFinishing());

            // A new instance is needed because the first is already finishing, so back is checked
            // on its own.
            activity = Robolectric.setupActivity(screen);
            activity.onBackPressed();
            assertTrue(activity.isFinishing());
        }
    }
}
