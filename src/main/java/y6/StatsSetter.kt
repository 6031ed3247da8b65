package y6

import app.coroutine.SuspendStepSource
import com.valdaza.features.domain.model.database.Stats

/** Saves one stats row. The tag only tells the two instances apart. */
class StatsSetter(private val source: SuspendStepSource, tag: Int) {
    suspend fun saveStats(stats: Stats): Result<Unit> = source.insert(stats)
}
