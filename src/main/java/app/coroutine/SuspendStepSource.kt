package app.coroutine

import app.database.stats.StatsStore
import com.valdaza.features.domain.model.database.Stats
import com.valdaza.features.domain.model.intermediate.StatsCalculated
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stats access over the Room DAO. Each call runs on the IO dispatcher and returns a failure instead
 * of throwing. The JVM names are fixed so that the Java continuation frames can call them.
 */
class SuspendStepSource(private val statsStore: StatsStore) {

    /** The most recently inserted row, or null when there is none. */
    @JvmName("load")
    suspend fun getLatestStats(): Result<Stats?> = onIo { statsStore.getLatestStats() }

    /** The row with this id, or null. */
    @JvmName("loadAt")
    suspend fun getStats(id: Int): Result<Stats?> = onIo { statsStore.getStats(id) }

    /** Inserts the row, replacing the one with the same id. */
    @JvmName("loadFor")
    suspend fun insert(stats: Stats): Result<Unit> = onIo { statsStore.insert(stats) }

    /** Totals over every row of this level. */
    @JvmName("updateAt")
    suspend fun calculateStats(level: Int): Result<StatsCalculated> = onIo { statsStore.calculateStats(level) }

    private suspend fun <T> onIo(block: () -> T): Result<T> =
        withContext(Dispatchers.IO) { runCatching(block) }
}
