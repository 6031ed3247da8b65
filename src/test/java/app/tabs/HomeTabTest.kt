/*
 * Drives the main screen's home tab under Robolectric by clicking its buttons and checking what
 * each click starts, shows or stores. Each test gets one MainActivity, built lazily, so a test can
 * write stored settings through the application's own use cases before the screen first reads
 * them. The click helper waits for the view, clicks it, lets pending work run and returns the next
 * started intent. Values that are stored off the main thread are polled through stored() inside
 * awaitUntil.
 */
package app.tabs

import android.content.Intent
import android.view.View
import app.game.AppSharedPrefUseCases
import app.main.DarkTheme
import app.main.LightTheme
import app.main.ThemeSettings
import com.fourshape.numbermatch.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textview.MaterialTextView
import com.valdaza.BoardActivity
import com.valdaza.MainActivity
import com.valdaza.NumberMatchApplication
import com.valdaza.SettingsActivity
import com.valdaza.TutorialActivity
import com.valdaza.features.domain.model.intermediate.GameData
import com.valdaza.features.domain.model.intermediate.MyDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The home tab of the main screen, through its buttons. */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {

    /**
     * Taken from the running application's component, so reads and writes here reach the same
     * stored settings the screen uses.
     */
    private val useCases = (RuntimeEnvironment.getApplication() as NumberMatchApplication).component.provider8.get() as AppSharedPrefUseCases

    /**
     * Built on first access rather than at construction, so continueResumesTheSavedGame can save
     * its game before the screen loads.
     */
    private val activity: MainActivity by lazy {
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also { activity ->
            awaitUntil { activity.findViewById<View>(R.id.start_btn) != null }
            // The first-run question comes first on a fresh install.
            awaitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        }
    }

    /**
     * Returns null when the click starts no activity. nextStartedActivity removes the intent it
     * returns, so each call sees only what its own click started.
     */
    private fun click(id: Int): Intent? {
        awaitUntil { activity.findViewById<View>(id) != null }
        activity.findViewById<View>(id).performClick()
        settle()
        return shadowOf(activity).nextStartedActivity
    }

    /**
     * A failed read becomes null, which awaitUntil treats as not yet matching, so it keeps
     * polling.
     */
    private fun <T> stored(read: suspend (AppSharedPrefUseCases) -> Result<T>) = runBlocking { read(useCases) }.getOrNull()

    @Test
    fun newGameOpensTheDifficultyDialogThenTheBoardAtThatLevel() {
        click(R.id.start_btn)
        click(R.id.goal_dialog_second_btn)
        val board = click(R.id.difficulty_medium_btn)!!
        assertEquals(BoardActivity::class.java.name, board.component!!.className)
        // getIntExtra falls back to 0, so a missing extra fails the comparison instead of passing
        // unnoticed.
        assertEquals(listOf(12, 10, 11), listOf("game_session", "game_type", "game_diff_level").map { board.getIntExtra(it, 0) })
        assertEquals(0, activity.findViewById<android.view.ViewGroup>(R.id.dialog_container).childCount)
    }

    @Test
    fun continueResumesTheSavedGame() {
        // Saved before the lazy activity exists, so the start button finds this game.
        runBlocking { useCases.generalGameSessionStateSetter.saveGameData(GameData(3, 11, 10, MyDate(2, 5, 2024), 75, 120, 4, 7, listOf(), 2, 1)).getOrThrow() }
        click(R.id.start_btn)
        // The message names the saved game's level and its date, with each part of the date
        // zero-padded.
        assertEquals("Saved game: Medium \u2022 02/05/2024", activity.findViewById<MaterialTextView>(R.id.goal_dialog_message_tv).text.toString())
        val board = click(R.id.goal_dialog_start_btn)!!
        assertEquals(BoardActivity::class.java.name, board.component!!.className)
        assertEquals(13, board.getIntExtra("game_session", 0))
    }

    @Test
    fun soundAndThemeButtonsApplyAndStoreTheirSetting() {
        // Each toggle changes ThemeSettings at once but stores its value asynchronously, so the
        // stored value is polled after each assertion.
        click(R.id.fab_sound)
        assertEquals(false, ThemeSettings.soundEnabled.value)
        awaitUntil { stored { it.gameSoundStateGetter.dispatch() } == false }
        click(R.id.fab_theme)
        assertEquals(DarkTheme, ThemeSettings.themeLiveData.value)
        awaitUntil { stored { it.appThemeStateGetter.dispatch() } == DarkTheme }
        // ThemeSettings keeps its values beyond this test, so theme and sound are toggled back.
        // Only the return to the light theme is asserted.
        click(R.id.fab_theme)
        click(R.id.fab_sound)
        assertEquals(LightTheme, ThemeSettings.themeLiveData.value)
    }

    @Test
    fun settingsTutorialShareAndProOpenTheirScreens() {
        assertEquals(SettingsActivity::class.java.name, click(R.id.fab_settings)!!.component!!.className)
        assertEquals(TutorialActivity::class.java.name, click(R.id.fab_tutorial)!!.component!!.className)
        val share = click(R.id.fab_share)!!
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals(Intent.ACTION_SEND, (share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.action)
        // Unlike the other buttons, this one starts no activity. It switches the bottom navigation
        // to the plans item instead.
        click(R.id.enable_pro)
        assertEquals(R.id.nav_plans, activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId)
    }

    @Test
    fun firstRunQuestionIsAskedUntilAnswered() {
        // Touching the lazy property builds the screen and waits for the first-run dialog.
        activity
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dont_need_tutorial_cv).performClick()
        // The answer is stored asynchronously. Once it is stored, the dialog must also be closed.
        awaitUntil { stored { it.tutorDialogStateGetter.dispatch() } == true }
        assertTrue(!ShadowDialog.getLatestDialog().isShowing)
    }
}
