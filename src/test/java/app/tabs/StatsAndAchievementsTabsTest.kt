/*
 * Checks what the stats and achievements tabs show for data stored beforehand, and that a hard
 * game played in two rounds counts as one session. Each test writes through the application's
 * component, opens a fresh MainActivity on the chosen bottom-navigation item, and selects a level
 * tab. In these tests, tab positions 0, 1 and 2 show easy, medium and hard. shownRows reads the
 * label and value text of the pager's current page, and awaitUntil polls it because the figures
 * load off the main thread.
 */
package app.tabs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.game.AppSharedPrefUseCases
import app.settings.HardLevel
import app.settings.MediumLevel
import app.stats.StatsRepository
import com.fourshape.numbermatch.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.valdaza.MainActivity
import com.valdaza.NumberMatchApplication
import com.valdaza.features.domain.model.database.Stats
import com.valdaza.features.domain.model.intermediate.Achievement
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import t4.DelayHelper
import testing.startBoard

@RunWith(RobolectricTestRunner::class)
class StatsAndAchievementsTabsTest {

    private val component = (RuntimeEnvironment.getApplication() as NumberMatchApplication).component

    /** The main screen with the bottom-navigation item [itemId] chosen. */
    private fun openTab(itemId: Int): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        awaitUntil { activity.findViewById<View>(R.id.bottom_navigation) != null }
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = itemId
        return activity
    }

    /** Label -> value of the rows the pager's current page shows (the first row of each label). */
    private fun shownRows(activity: MainActivity): Map<String, String> {
        val pager = activity.findViewById<ViewPager2>(R.id.view_pager)
        // ViewPager2 keeps its pages in an internal RecyclerView at child 0. A page that is not
        // yet bound yields an empty map, so callers keep polling.
        val page = (pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)?.itemView ?: return emptyMap()
        // A hidden main content means the page is still loading, and it is reported the same way
        // as a missing page.
        if (page.findViewById<View>(R.id.main_content).visibility != View.VISIBLE) return emptyMap()
        val rows = mutableMapOf<String, String>()
        fun walk(view: View) {
            // Each value is the value_tv beside its label under the same parent. putIfAbsent keeps
            // the first row when a label repeats further down.
            if (view.id == R.id.label_tv) rows.putIfAbsent((view as TextView).text.toString(), (view.parent as View).findViewById<TextView>(R.id.value_tv).text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(page)
        return rows
    }


    @Test
    fun statsTabShowsEachLevelsStoredFigures() {
        runBlocking {
            val stats = component.provider11.get() as StatsRepository
            // Two medium rows with scores 120 and 80 and times of 300 and 100 seconds, as the
            // figures asserted below bear out.
            stats.statsSetter.saveStats(Stats(null, 1, 11, 2024, 5, 17, 120, 3, 300, 1, 2)).getOrThrow()
            stats.statsSetter.saveStats(Stats(null, 1, 11, 2024, 5, 18, 80, 5, 100, 1, 2)).getOrThrow()
            (component.provider8.get() as AppSharedPrefUseCases).allTimeBestScoreStateSetter.saveLevelBestScore(MediumLevel, 450).getOrThrow()
        }
        val activity = openTab(R.id.nav_stats)
        // Position 0 is shown first and has nothing stored, so it shows the placeholder.
        awaitUntil { shownRows(activity)["All Time Best Score"] == "----" }
        assertEquals("----", shownRows(activity)["Total Completed Sessions"])

        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        awaitUntil { shownRows(activity)["All Time Best Score"] == "450" }
        val rows = shownRows(activity)
        assertEquals("2", rows["Total Completed Sessions"])
        // The total time is 300 + 100 = 400 seconds, which is shown as 06:40.
        assertEquals("06:40", rows["Total"])
    }

    @Test
    fun achievementsTabShowsClaimedAndUnclaimedOfEachLevel() {
        runBlocking {
            (component.provider8.get() as AppSharedPrefUseCases).levelAchievementStateSetter
                .submitAchievement(HardLevel, Achievement(diagonal = true, sessionClear = true)).getOrThrow()
        }
        val activity = openTab(R.id.nav_achievements)
        // Nothing is stored for the default tab's level, so every flag there reads Locked.
        awaitUntil { shownRows(activity)["First Session"] == "Locked" }

        // Position 2 is the hard level just written. Its set flags read Unlocked, while unset ones
        // such as First Step stay Locked.
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(2)!!.select()
        awaitUntil { shownRows(activity)["First Session"] == "Unlocked" }
        val rows = shownRows(activity)
        assertEquals("Unlocked", rows["Diagonally"])
        assertEquals("Locked", rows["First Step"])
    }

    @Test
    fun aHardGameLeftAndContinuedFromTheBoardIsOneSessionOnTheStatsTab() {
        val stats = component.provider11.get() as StatsRepository
        var time = 0
        repeat(2) {
            // Each round starts the board at hard level, and the second round continues the game
            // that the first round left.
            val board = startBoard(level = HardLevel.level)
            val vm = board.get().viewModel
            // Waits until the clock has passed the time the previous round stored, so the second
            // round adds playing time.
            awaitUntil { vm.elapsedSeconds > time }
            board.pause()
            // Pausing writes the session record. The loop moves on only once the record's stored
            // time equals the clock.
            awaitUntil { runBlocking { stats.statsGetter.getStats(vm.statsRecordId).getOrNull()?.time } == vm.elapsedSeconds }
            time = vm.elapsedSeconds
            board.stop().destroy()
        }
        val activity = openTab(R.id.nav_stats)
        awaitUntil { shownRows(activity).isNotEmpty() }
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(2)!!.select()
        // Two rounds of one game must count as a single completed session, not two.
        awaitUntil { shownRows(activity)["Total Completed Sessions"] == "1" }
        // The total equals the last stored time, formatted by DelayHelper.timeText.
        assertEquals(DelayHelper.timeText(time), shownRows(activity)["Total"])
    }
}
