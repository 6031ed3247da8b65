/*
 * Runs the stats repository against an in-memory Room database under Robolectric. Three rows are
 * saved, one is read back by id, and the totals loaded for 11 are checked. Only two of the three
 * rows carry 11, so the third must stay out of the totals.
 */
package app.stats

import androidx.room.Room
import app.coroutine.SuspendStepSource
import com.valdaza.features.data.source.dao.StatsDatabase
import com.valdaza.features.domain.model.database.Stats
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
class StatsRepositoryTest {

    @Test
    fun savedStatsAreReadBackAndTotalled() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), StatsDatabase::class.java).build()
        val source = SuspendStepSource(db.statsDao())
        // Every calculator, setter and getter shares one source, so whichever instance the
        // repository exposes reads and writes the same table.
        val repo = StatsRepository(StatsCalculator(source, 0), StatsSetter(source, 0), StatsCalculator(source, 1),
            StatsSetter(source, 1), StatsGetter(source, 1), StatsGetter(source, 0))

        repo.statsSetter.saveStats(Stats(null, 1, 11, 2024, 5, 17, 120, 3, 300, 1, 2)).getOrThrow()
        repo.statsSetter.saveStats(Stats(null, 1, 11, 2024, 5, 18, 80, 5, 100, 1, 2)).getOrThrow()
        // This row has 12 where the first two have 11, so its 999 values must not reach the
        // totals.
        repo.statsSetter.saveStats(Stats(null, 1, 12, 2024, 5, 18, 999, 9, 999, 1, 2)).getOrThrow()

        // Ids are assigned 1, 2, 3 in save order, so id 2 returns the second row with its id
        // filled in.
        assertEquals(Stats(2, 1, 11, 2024, 5, 18, 80, 5, 100, 1, 2), repo.statsGetter.getStats(2).getOrThrow())
        val totals = repo.statsCalculator.loadStats(11).getOrThrow()
        // From the two rows with 11, the values 300 and 100 give max 300, min 100, total 400 and
        // average 200. The values 120 and 80 give total 200, min 80, max 120 and average 100. The
        // best of 3 and 5 steps is 5.
        assertEquals(listOf(2, 300, 100, 200, 400, 200, 80, 120, 100, 5),
            with(totals) { listOf(totalCompleted, maxTime, minTime, avgTime, totalTime, totalScore, minScore, maxScore, avgScore, bestStepsPerSession) })
        db.close()
    }
}
