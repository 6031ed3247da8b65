package y6

import app.coroutine.SuspendStepSource
import com.valdaza.features.domain.model.database.Stats

/** Reads one stats row. The tag only tells the two instances apart. */
class StatsGetter(private val source: SuspendStepSource, tag: Int) {
    suspend fun getStats(id: Int): Result<Stats?> = source.getStats(id)

    /** The most recently inserted row: a new game's row, read back for its id. */
    suspend fun getLatestStats(): Result<Stats?> = source.getLatestStats()
}
