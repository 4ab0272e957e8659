/*
 * Asserts that a screen shows a banner slot and one native banner ad unit filled with the served
 * texts, and which parts of the unit take clicks; callers pass their own container ids, so one
 * check covers every screen.
 */
package com.pelnetix.bokkart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.AdView;

/**
 * Checks that a screen shows a banner slot and the served native banner ad ("Advertiser",
 * "Social context", and callToAction, or none when it is null).
 */
class AdAssert {

    static void shown(Activity activity, int bannerContainerId, int nativeContainerId, String callToAction) {
        View banner = ((ViewGroup) activity.findViewById(bannerContainerId)).getChildAt(0);
        assertTrue(banner instanceof AdView);
        // AdView.loadAd sets round(50 × density), so 50 holds only at density 1; at density 2 it
        // would be 100.
        assertEquals(50, banner.getMinimumHeight());

        ViewGroup nativeContainer = activity.findViewById(nativeContainerId);
        assertEquals(1, nativeContainer.getChildCount());
        View unit = nativeContainer.getChildAt(0);
        assertEquals("Advertiser", text(unit, R.id.native_ad_title));
        assertEquals("Social context", text(unit, R.id.native_ad_social_context));
        assertEquals("Sponsored", text(unit, R.id.native_ad_sponsored_label));
        assertEquals(1, ((ViewGroup) unit.findViewById(R.id.ad_choices_container)).getChildCount());

        View button = unit.findViewById(R.id.native_ad_call_to_action);
        // Null means the ad had no call to action, so the button must be invisible and clicks are
        // not checked.
        if (callToAction == null) {
            assertEquals(View.INVISIBLE, button.getVisibility());
            return;
        }
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(callToAction, text(unit, R.id.native_ad_call_to_action));
        // performClick returns true only when a click listener is set, so these require the title
        // and the button to be registered for interaction and the social context not to be.
        assertTrue(unit.findViewById(R.id.native_ad_title).performClick());
        assertTrue(button.performClick());
        assertFalse(unit.findViewById(R.id.native_ad_social_context).performClick());
    }

    private static String text(View unit, int id) {
        return ((TextView) unit.findViewById(id)).getText().toString();
    }
}
