/*
 * Runs a real board under Robolectric with ads on, 30 seconds of play and milestones active, then
 * posts a score. Checks that exactly one interstitial, of type ListFunctionFive, was recorded,
 * that an ad is now stored and that the load guard is DismissAction. The board is always torn
 * down.
 */
package app.coroutines2

import app.ads.AdDefaultActions
import app.ads.AdHolder
import app.ads.DismissAction
import app.ads.ListFunctionFive
import app.main.ThemeSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.startBoard
import testing.waitUntil

/** The board's milestone check preloads the interstitial due by play time (InterstitialLoadLambda). */
@RunWith(RobolectricTestRunner::class)
class InterstitialPreloadTest {

    @Test
    fun aGameLongerThanTwentyFiveSecondsPreloadsItsInterstitialAndCountsItsType() {
        // Clears any stored ad and turns ads on, so a preload can happen and its result is
        // visible.
        AdHolder.interstitialAd = null
        ThemeSettings.adsMuted = false
        ThemeSettings.darkModeEnabled = false
        // Starting from the clear action lets the later DismissAction check show that the preload
        // replaced it.
        AdHolder.defaultCallback = AdDefaultActions.clearAction
        val controller = startBoard()
        try {
            val vm = controller.get().viewModel
            // 30 seconds is past the 25 seconds named in the test, and milestones must be active
            // for the check to run.
            vm.elapsedSeconds = 30
            vm.milestonesActive = true
            vm.scoreState.value = "10"
            waitUntil { vm.loadedInterstitials.isNotEmpty() }
            assertEquals(listOf(ListFunctionFive.instance), vm.loadedInterstitials.toList())
            assertNotNull(AdHolder.interstitialAd)
            assertSame(DismissAction.instance, AdHolder.defaultCallback)
        } finally {
            // Runs even when an assertion fails, so the board does not outlive this test.
            controller.pause().stop().destroy()
        }
    }
}
