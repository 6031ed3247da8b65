/*
 * Checks InterstitialLoader.loadInterstitial under Robolectric. With the last flag true, each load
 * runs only the after-ad callback, with or without mask bit 0x4. With it false and an
 * AdLoadCallback given, the ad is kept in AdHolder and the default callback is DismissAction.
 * After AdConfig.showInterstitial, both the ad and that guard are cleared.
 */
package app.ads

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InterstitialAdTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun anInterstitialShownOnLoadRunsTheCodeAfterItWhenDismissed() {
        val events = mutableListOf<String>()
        // mask 0x14: the loader's own tag and the default onAdLoadComplete
        InterstitialLoader.loadInterstitial(0x14, activity, "unit", { events += "failed" }, { events += "no fill" },
            { events += "after the ad" }, { events += "no activity" }, null, true)
        // None of the failure, no-fill or no-activity callbacks fired, only the one after the ad.
        assertEquals(listOf("after the ad"), events)
        // without bit 0x4 the loader's own tag is used all the same
        InterstitialLoader.loadInterstitial(0x10, activity, "unit", { events += "failed" }, { events += "no fill" },
            { events += "after the ad" }, { events += "no activity" }, null, true)
        // The events list is shared by both loads, so the second load appends a second entry
        // rather than replacing the first.
        assertEquals(listOf("after the ad", "after the ad"), events)
    }

    @Test
    fun aStoredInterstitialHoldsTheLoadGuardUntilItIsShownAndClosed() {
        val events = mutableListOf<String>()
        // Starts from RetryAction, so the DismissAction check below proves the load itself
        // installed it.
        AdHolder.defaultCallback = RetryAction.instance
        InterstitialLoader.loadInterstitial(4, activity, "unit", AdConfig.onLoadFailed, AdConfig.noFillAction, AdConfig.onWatched,
            AdConfig.onNoActivity, AdLoadCallback(5, AdHolder.shared, { events += "stored" }), false)
        assertEquals(listOf("stored"), events)
        assertSame(DismissAction.instance, AdHolder.defaultCallback)

        AdConfig.showInterstitial(activity)
        // Showing the ad consumes it and resets the default callback to the clear action, which
        // releases the guard for the next load.
        assertNull(AdHolder.interstitialAd)
        assertSame(AdDefaultActions.clearAction, AdHolder.defaultCallback)
    }
}
