/*
 * Exercises the stats and achievements view models directly, without any screen. The stats test
 * builds its repository over a fresh in-memory Room database, fills it, then asks for one level
 * after another and compares the formatted figures. The achievements test stores flags through
 * newUseCases and launches the level loader on the view model's scope. A view model's loading flag
 * is already false from its previous load, so the second load in each test also waits for loadJob
 * to complete.
 */
package app.tabs

import androidx.lifecycle.viewModelScope
import androidx.room.Room
import app.coroutine.SuspendStepSource
import app.coroutines2.LoadLevelAction
import app.settings.EasyLevel
import app.settings.HardLevel
import app.settings.MediumLevel
import app.stats.StatsRepository
import com.valdaza.features.data.source.dao.StatsDatabase
import com.valdaza.features.domain.model.database.Stats
import com.valdaza.features.domain.model.intermediate.Achievement
import com.valdaza.ui.feature.viewmodels.AchievementsFragmentViewModel
import com.valdaza.ui.feature.viewmodels.StatsFragmentViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import y6.StatsCalculator
import y6.StatsSetter
import y6.StatsGetter

@RunWith(RobolectricTestRunner::class)
class StatsAndAchievementsViewModelTest {

    @Test
    fun statsOfALevelGiveBestScoreSessionsAndTimeAndScoreRanges() {
        // The database is in memory and closed at the end, so rows from other tests never reach
        // these figures.
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), StatsDatabase::class.java).build()
        val source = SuspendStepSource(db.statsDao())
        val stats = StatsRepository(StatsCalculator(source, 0), StatsSetter(source, 0), StatsCalculator(source, 1),
            StatsSetter(source, 1), StatsGetter(source, 1), StatsGetter(source, 0))
        val useCases = newUseCases()
        runBlocking {
            stats.statsSetter.saveStats(Stats(null, 1, 11, 2024, 5, 17, 120, 3, 300, 1, 2)).getOrThrow()
            stats.statsSetter.saveStats(Stats(null, 1, 11, 2024, 5, 18, 80, 5, 100, 1, 2)).getOrThrow()
            // A row of another level, filled with 999s, that must not leak into the medium
            // figures.
            stats.statsSetter.saveStats(Stats(null, 1, 12, 2024, 5, 18, 999, 9, 999, 1, 2)).getOrThrow()
            useCases.allTimeBestScoreStateSetter.saveLevelBestScore(MediumLevel, 450).getOrThrow()
        }
        val vm = StatsFragmentViewModel(stats, useCases)
        vm.refreshStats(MediumLevel)
        awaitUntil { vm.isLoading.value == false }
        // The medium times of 100 and 300 seconds give a minimum of 01:40, a maximum of 05:00, an
        // average of 200 s (03:20) and a total of 400 s (06:40). The scores of 80 and 120 give an
        // average of 100 and a total of 200. The best score comes from settings, not from the
        // rows.
        assertEquals(listOf("450", "2", "01:40", "05:00", "03:20", "06:40", "80", "120", "100", "200"),
            with(vm) { listOf(bestScore, completedSessions, sessionTimeMin, sessionTimeMax, sessionTimeAverage, sessionTimeTotal,
                sessionScoreMin, sessionScoreMax, sessionScoreAverage, sessionScoreTotal) })

        vm.refreshStats(EasyLevel)
        awaitUntil { vm.isLoading.value == false && vm.loadJob!!.isCompleted }
        // A level with no data shows the placeholder for best score, sessions and totals alike.
        assertEquals(listOf("----", "----", "----"), listOf(vm.bestScore, vm.completedSessions, vm.sessionScoreTotal))
        db.close()
    }

    @Test
    fun storedAchievementFlagsOfALevelAreLoaded() {
        val useCases = newUseCases()
        val stored = Achievement(vertical = true, lastFirst = true, stepClear = true)
        runBlocking { useCases.levelAchievementStateSetter.submitAchievement(HardLevel, stored).getOrThrow() }
        val vm = AchievementsFragmentViewModel(useCases)

        // LoadLevelAction is the coroutine body itself. Keeping its Job in loadJob lets the second
        // wait check that this load finished.
        vm.loadJob = vm.viewModelScope.launch(block = LoadLevelAction(vm, HardLevel, null))
        awaitUntil { vm.boolState.value == false }
        assertEquals(stored, vm.achievementState.value)

        vm.loadJob = vm.viewModelScope.launch(block = LoadLevelAction(vm, EasyLevel, null))
        awaitUntil { vm.boolState.value == false && vm.loadJob!!.isCompleted }
        // Easy has nothing stored, so the state holds a default Achievement.
        assertEquals(Achievement(), vm.achievementState.value)
    }
}
