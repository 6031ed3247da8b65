/*
 * Tests the board screen's ad paths and cards by setting view-model state or posting game events
 * directly, then clicking inside whatever card lands in the dialog container. Ad, consent and
 * theme flags are read statically and persist across tests, so they are reset both before and
 * after each test. card() looks only at the container's first child. Each step closes its card and
 * waits for the container to empty before the next step, which keeps that lookup correct.
 */
package com.valdaza

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import app.ads.AdDefaultActions
import app.ads.AdHolder
import app.events.BoardEventAdConsent
import app.events.BoardEventFeatureCredit
import app.events.BoardEventNoInternet
import app.main.ThemeSettings
import com.fourshape.numbermatch.R
import com.google.android.gms.ads.AdRequest
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import testing.startBoard
import testing.waitUntil

/** The board screen's ads (milestone interstitial, rewarded ad for hint credits) and its other cards and buttons. */
@RunWith(RobolectricTestRunner::class)
class BoardAdsTest {

    private lateinit var controller: ActivityController<BoardActivity>
    private lateinit var activity: BoardActivity
    private lateinit var vm: BoardActivityViewModel

    @Before
    fun start() {
        // These values are reset before startBoard, so the screen starts with ads unmuted and no
        // interstitial cached.
        ThemeSettings.darkModeEnabled = false
        ThemeSettings.adsMuted = false
        AdHolder.interstitialAd = null
        AdHolder.defaultCallback = AdDefaultActions.clearAction
        controller = startBoard()
        activity = controller.get()
        vm = activity.viewModel
    }

    @After
    fun stop() {
        ThemeSettings.darkModeEnabled = false
        ThemeSettings.adsMuted = false
        // Clears the forced ad-load failure so it cannot reach later tests.
        AdRequest.loadsFail = false
        controller.pause().stop().destroy()
    }

    private fun card(): View? = activity.dialogContainer.getChildAt(0)

    private fun click(id: Int) = card()!!.findViewById<View>(id).performClick()

    private fun text(id: Int) = card()!!.findViewById<TextView>(id).text.toString()

    @Test
    fun aPaidPlanOrMutedAdsGetTheMilestoneCardButNoInterstitial() {
        // One pass sets darkModeEnabled and the other sets adsMuted. Both passes must show the
        // card without any interstitial.
        for (paid in listOf(true, false)) {
            ThemeSettings.darkModeEnabled = paid
            ThemeSettings.adsMuted = !paid
            // Cleared on each pass so the same milestone can be shown again.
            vm.shownMilestones.clear()
            vm.elapsedSeconds = 30
            vm.milestonesActive = true
            vm.clock.score = 120
            // A score of 120 passes the 100 milestone once scoreState changes, so exactly [100] is
            // recorded.
            vm.scoreState.value = "120"
            waitUntil { card() != null }
            click(R.id.close_cv)
            waitUntil { card() == null }
            assertEquals(listOf(100), vm.shownMilestones.toList())
            // No interstitial was requested or cached in either pass.
            assertTrue(vm.loadedInterstitials.isEmpty())
            assertNull(AdHolder.interstitialAd)
        }
    }

    @Test
    fun watchingTheRewardedAdGivesFiveHintCredits() {
        vm.gameEventState.value = BoardEventFeatureCredit
        waitUntil { card() != null }
        // Watching the rewarded ad replaces the offer with a card that names the five credits
        // granted.
        click(R.id.watch_ad_btn)
        waitUntil { card()?.findViewById<View>(R.id.title_line) != null }
        assertEquals("Congrats! You have received 5 Credits for Hints.", text(R.id.title_line))
        assertEquals(5, vm.hintsLeftState.value)
    }

    @Test
    fun aFailedAdLoadOnlineAsksForConsentWithoutItElseSaysTheAdFailedToLoad() {
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)
        // A network with internet capability makes the failure count as an ad problem rather than
        // a lost connection.
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        AdRequest.loadsFail = true
        val hints = vm.hintsLeftState.value
        vm.gameEventState.value = BoardEventFeatureCredit
        waitUntil { card() != null }
        click(R.id.watch_ad_btn)
        // Without stored consent, the failed load leads to the consent card.
        waitUntil { card()?.findViewById<View>(R.id.give_consent_cv) != null }
        click(R.id.close_cv)
        waitUntil { card() == null }

        // Storing a TCF purpose-consents value in the default preferences changes the outcome, so
        // the same failed load now shows the error text.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("IABTCF_PurposeConsents", "1").commit()
        vm.gameEventState.value = BoardEventFeatureCredit
        waitUntil { card() != null }
        click(R.id.watch_ad_btn)
        waitUntil { card()?.findViewById<View>(R.id.error_tv) != null }
        // A failed ad grants no hint credits.
        assertEquals(hints, vm.hintsLeftState.value)
        click(R.id.close_btn)
        waitUntil { card() == null }
    }

    @Test
    fun theBoardsCardsCloseAndItsMenuAndBackButtonsAct() {
        vm.gameEventState.value = BoardEventNoInternet
        waitUntil { card()?.findViewById<View>(R.id.title_line) != null }
        click(R.id.close_btn)
        waitUntil { card() == null }

        vm.gameEventState.value = BoardEventAdConsent
        waitUntil { card()?.findViewById<View>(R.id.give_consent_cv) != null }
        click(R.id.close_cv)
        waitUntil { card() == null }

        activity.gameStatusBarView.settingsCV.performClick()
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The back button finishes the board screen.
        activity.gameStatusBarView.backCV.performClick()
        assertTrue(activity.isFinishing)
    }
}
