/*
 * Robolectric tests that drive MainActivity through its lifecycle: the launch from the launcher,
 * opening each screen, the exit dialog, and showing then releasing ads. Tests that expect an ad
 * call NativeBannerAd.serveNextAd before building the activity, because a load takes the queued
 * texts and clears them; without that call the load answers with no fill.
 */
package com.pelnetix.bokkart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsFromTheLauncherWithFourButtonsAndAnActionBar() {
        Context context = RuntimeEnvironment.getApplication();
        // Resolves the launcher intent from the manifest, so this fails unless MainActivity is the
        // launcher entry.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertNotNull(activity.getSupportActionBar());
        assertEquals("One", ((TextView) activity.findViewById(R.id.buttonOneId)).getText().toString());
        assertEquals("Four", ((TextView) activity.findViewById(R.id.buttonFourId)).getText().toString());
    }

    @Test
    public void eachButtonOpensItsOwnScreenAndTheStartScreenStays() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        int[] buttons = {R.id.buttonOneId, R.id.buttonTwoId, R.id.buttonThreeId, R.id.buttonFourId};
        Class<?>[] screens = {ActivityOne.class, ActivityTwo.class, ActivityThree.class, ActivityFour.class};
        // buttons[i] pairs with screens[i]; getNextStartedActivity removes the intent it returns,
        // so each pass sees only the screen its own click started.
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backAsksBeforeExitingAndOnlyYesFinishes() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do You Want To Exit?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNotNull(((ImageView) dialog.findViewById(android.R.id.icon)).getDrawable());
        // The dialog is not cancelable, so only its buttons can close it.
        assertFalse(shadowOf(dialog).isCancelable());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the messages the click posted, such as the dialog's dismissal, before the state is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // A second back press shows a fresh dialog, and only its positive button finishes the
        // activity.
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showsTheServedAdsAndDestroyingTheScreenReleasesThem() {
        NativeBannerAd.serveNextAd("Advertiser", "Social context", "Install");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        AdAssert.shown(activity, R.id.banner_container, R.id.native_banner_ad_container, "Install");

        // After destroy the views can still be looked up. The assertions require both ads to be
        // destroyed: AdView.destroy sets the minimum height to 0, and NativeBannerAd.destroy
        // clears the click listeners, so performClick returns false.
        controller.destroy();
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.banner_container)).getChildAt(0).getMinimumHeight());
        assertFalse(activity.findViewById(R.id.native_ad_title).performClick());
        assertFalse(activity.findViewById(R.id.native_ad_call_to_action).performClick());
    }

    @Test
    public void hidesTheCallToActionWhenTheAdHasNone() {
        // An empty call to action makes hasCallToAction false, so AdAssert gets null and expects a
        // hidden button.
        NativeBannerAd.serveNextAd("Advertiser", "Social context", "");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        AdAssert.shown(activity, R.id.banner_container, R.id.native_banner_ad_container, null);
    }

    @Test
    public void withNoAdTheNativeContainerStaysEmptyAndTheScreenWorks() {
        // No ad is served, so the load ends in onError with "No fill"; the container must stay
        // empty and the buttons must still start screens.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals(0, ((NativeAdLayout) activity.findViewById(R.id.native_banner_ad_container)).getChildCount());
        activity.findViewById(R.id.buttonTwoId).performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }
}
