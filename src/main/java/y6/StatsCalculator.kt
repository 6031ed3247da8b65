package y6

import app.coroutine.SuspendStepSource
import com.valdaza.features.domain.model.intermediate.StatsCalculated

/** Calculates the stats of a level. The tag only tells the two instances apart. */
class StatsCalculator(private val source: SuspendStepSource, tag: Int) {
    suspend fun loadStats(level: Int): Result<StatsCalculated> = source.calculateStats(level)
}
