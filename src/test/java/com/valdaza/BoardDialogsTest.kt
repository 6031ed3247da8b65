/*
 * Drives a started board through its score-milestone card and the rating dialog that can follow
 * it. Each test starts the board with startBoard and keeps its controller, activity and view
 * model; the controller is torn down after the test. A score change is made by setting clock.score
 * and posting the matching text to scoreState, which lets the watching jobs put a card into
 * dialogContainer. Because those jobs run off the test's own steps, every check after a change
 * polls with waitUntil.
 */
package com.valdaza

import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.ads.AdHolder
import app.coroutines2.boardStartCoroutine3
import app.main.ThemeSettings
import com.fourshape.numbermatch.R
import com.google.android.material.card.MaterialCardView
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import testing.startBoard
import testing.waitUntil

/** The board screen's cards and dialogs, opened by the jobs that post them. */
@RunWith(RobolectricTestRunner::class)
class BoardDialogsTest {

    private lateinit var controller: ActivityController<BoardActivity>
    private lateinit var activity: BoardActivity
    private lateinit var vm: BoardActivityViewModel

    @Before
    fun start() {
        controller = startBoard()
        activity = controller.get()
        vm = activity.viewModel
    }

    @After
    fun stop() {
        controller.pause().stop().destroy()
    }

    @Test
    fun aScoreMilestoneShowsItsCardOnceAndItsCloseClearsIt() {
        // With milestonesActive on, a score of 120 has passed the 100 mark, so the card reads
        // "+100" and 100 is recorded in shownMilestones.
        vm.milestonesActive = true
        vm.clock.score = 120
        vm.scoreState.value = "120"
        waitUntil { activity.dialogContainer.childCount == 1 }
        assertEquals("+100", activity.dialogContainer.findViewById<TextView>(R.id.score_tv).text.toString())
        assertEquals(listOf(100), vm.shownMilestones.toList())

        activity.dialogContainer.findViewById<MaterialCardView>(R.id.close_cv).performClick()
        waitUntil { activity.dialogContainer.childCount == 0 }
        // At 125 no new mark is passed and 100 is already in shownMilestones, so the list keeps
        // one entry and no second card appears.
        vm.scoreState.value = "125"
        waitUntil { vm.shownMilestones.size == 1 }
        assertEquals(0, activity.dialogContainer.childCount)
    }

    @Test
    fun aClosedMilestoneCardWithNoInterstitialAsksForARatingUntilAHighOneIsStored() {
        // With no premium, ads not muted and no interstitial loaded, closing the card opens the
        // rating dialog instead.
        ThemeSettings.premiumActive = false
        ThemeSettings.adsMuted = false
        AdHolder.interstitialAd = null
        vm.milestonesActive = true
        vm.clock.score = 120
        vm.scoreState.value = "120"
        waitUntil { activity.dialogContainer.childCount == 1 }
        activity.dialogContainer.findViewById<MaterialCardView>(R.id.close_cv).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // A rating of 5 is stored, which the poll reads back by running the suspend getter under
        // runBlocking; by then the dialog has been dismissed.
        dialog.findViewById<RatingBar>(R.id.app_rating_bar)!!.rating = 5f
        waitUntil { runBlocking { vm.appSharedPrefUseCases.appRatingsStateGetter.dispatch().getOrNull() } == 5f }
        assertTrue(!dialog.isShowing)

        // reset clears the latest dialog, so the null check sees only what a fresh run of
        // boardStartCoroutine3 shows; with a high rating stored, it shows no dialog.
        ShadowDialog.reset()
        val again = vm.viewModelScope.launch { boardStartCoroutine3(vm) }
        waitUntil { again.isCompleted }
        assertNull(ShadowDialog.getLatestDialog())
    }
}
