/*
 * Drives the real SettingsActivity views and checks each change where the rest of the app reads
 * it. That means the stored preferences, read through fresh use cases from newUseCases, and the
 * ThemeSettings live values. The activity is built in a field, so JUnit's new instance per test
 * method gives each test its own screen. Clicks are followed by idling the main looper. Stored
 * values are written off the main thread, so they are polled with waitUntil rather than read once.
 */
package com.valdaza

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.game.AppSharedPrefUseCases
import app.main.DarkTheme
import app.main.LightTheme
import app.main.ThemeSettings
import app.settings.AlternateSettingValue
import app.tabs.newUseCases
import com.fourshape.numbermatch.R
import com.google.android.material.materialswitch.MaterialSwitch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.startBoard
import testing.waitUntil

/** The settings screen: each row through its real view. */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    // The day theme, as a new install starts: another test class may have left the dark one.
    init { ThemeSettings.setTheme(LightTheme) }

    /**
     * Property initializers and init blocks run in declaration order, so the light theme is
     * already set when this activity is built.
     */
    private val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    /**
     * Every setting card holds its switch under the same id mtrl_switch, so the card id alone
     * picks which switch is meant.
     */
    private fun switchOf(card: Int) = activity.findViewById<View>(card).findViewById<MaterialSwitch>(R.id.mtrl_switch)

    /**
     * Runs a suspend getter on a new set of use cases. It gives null when the Result failed, so a
     * failed read never equals a wanted Boolean.
     */
    private fun stored(read: suspend (AppSharedPrefUseCases) -> Result<Any?>) = runBlocking { read(newUseCases()) }.getOrNull()

    /**
     * The idle lets the posted click handling run. The result is the next activity intent the
     * click started, or null if it started none.
     */
    private fun click(id: Int): Intent? {
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun eachSwitchStoresItsSettingWhereTheAppReadsIt() {
        val switches = listOf<Pair<Int, suspend (AppSharedPrefUseCases) -> Result<Any?>>>(
            R.id.audio_effects_switch to { it.gameSoundStateGetter.dispatch() },
            R.id.mute_ads_switch to { it.adSoundStateGetter.dispatch() },
            R.id.score_switch to { it.gameScoreVisibilityStateGetter.dispatch() },
            R.id.timer_switch to { it.gameTimerVisibilityStateGetter.dispatch() },
            R.id.step_switch to { it.stepVisibilityStateGetter.dispatch() },
            R.id.score_animation_switch to { it.scoreAnimationStateGetter.dispatch() },
            R.id.solved_number_visibility_switch to { it.solvedNumberVisibilityStateGetter.dispatch() },
        )
        // Each switch is flipped from whatever state it shows, so the check holds for any stored
        // default. The idle first lets the previous switch's posted updates settle before
        // isChecked is read.
        for ((card, read) in switches) {
            shadowOf(Looper.getMainLooper()).idle()
            val switch = switchOf(card)
            val wanted = !switch.isChecked
            switch.performClick()
            waitUntil { stored(read) == wanted }
        }
        // The switch job stores on IO and sets the live value after, so the live value can lag the stored one.
        waitUntil { switchOf(R.id.timer_switch).isChecked == ThemeSettings.timerVisible.value }

        // Turning dark on stores and publishes DarkTheme and leaves the day switch unchecked. The
        // day switch then brings the light theme back.
        switchOf(R.id.dark_theme_switch).performClick()
        waitUntil { stored { it.appThemeStateGetter.dispatch() } == DarkTheme }
        waitUntil { ThemeSettings.themeLiveData.value == DarkTheme }
        assertEquals(false, switchOf(R.id.day_theme_switch).isChecked)
        switchOf(R.id.day_theme_switch).performClick()
        waitUntil { ThemeSettings.themeLiveData.value == LightTheme }
    }

    /** The texts of [this] and the views in it that show. */
    private fun View.shownTexts(): List<String> = when (this) {
        is TextView -> if (isShown) listOf(text.toString()) else emptyList()
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shownTexts() }
        else -> emptyList()
    }

    @Test
    fun eachStatusSwitchTurnedOffHidesOnlyItsTextOnAStartedBoard() {
        // These are the three visibility values the board reads; each round waits for all of them
        // to be true again before changing one.
        val live = listOf(ThemeSettings.scoreVisible, ThemeSettings.timerVisible, ThemeSettings.stepsVisible)
        // Aligned with the texts below: level, score, time, steps.
        val cases = listOf(null, R.id.score_switch, R.id.timer_switch, R.id.step_switch)
        // The null case is the baseline with every text shown. Each other case turns one value
        // off, starts a board at level 11 and expects only that text missing, while the other
        // three appear once.
        for (off in cases) {
            waitUntil { live.all { it.value == true } }
            off?.let { switchOf(it).performClick(); waitUntil { live.count { v -> v.value == false } == 1 } }
            val board = startBoard(level = 11)
            val vm = board.get().viewModel
            val shown = board.get().gameStatusBarView.root.shownTexts()
            // Texts are matched exactly, so the step text is built as the board shows it.
            // cases.indexOf(off) picks the text position because cases is aligned with this list.
            listOf(vm.levelState.value, vm.scoreState.value, vm.timeState.value, "Step - ${vm.stepsState.value}")
                .forEachIndexed { i, text ->
                    assertEquals("$text with $off off", if (off != null && i == cases.indexOf(off)) 0 else 1, shown.count { it == text })
                }
            board.pause().stop().destroy()
            // Clicking the same card again turns the value back on, so the next round's wait for
            // all three true can pass.
            off?.let { switchOf(it).performClick() }
        }
    }

    @Test
    fun aTextSizeCardSetsTheBoardTextSize() {
        // The large-size card sets AlternateSettingValue both in the live board font size and in
        // the store.
        click(R.id.large_text_size)
        waitUntil { ThemeSettings.boardFontSizeLiveData.value == AlternateSettingValue }
        assertEquals(AlternateSettingValue, stored { it.gameBoardTextSizeGetter.dispatch() })
    }

    @Test
    fun theNavigationRowsOpenTheirScreens() {
        // The tutorial row is checked by the class name as a string. The policy row is checked by
        // its ACTION_VIEW action and the mail row by its mailto scheme.
        assertEquals(PaymentActivity::class.java.name, click(R.id.get_premium)!!.component!!.className)
        assertEquals("com.valdaza.TutorialActivity", click(R.id.tutorial)!!.component!!.className)
        assertEquals(Intent.ACTION_VIEW, click(R.id.privacy_policy)!!.action)
        assertTrue(click(R.id.email_us)!!.data.toString().startsWith("mailto:contact@app.example"))
    }

    @Test
    fun revokingTheAdConsentResetsItAndSaysSo() {
        // Consent starts granted so that revoking has something to reset. Confirming the alert
        // clears the flag and opens a second dialog whose info_tv reports it.
        ThemeSettings.adConsentObtained = true
        click(R.id.revoke_ad_consent_cv)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, ThemeSettings.adConsentObtained)
        assertEquals("Ad consent revoked.", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.info_tv).text.toString())
    }
}
