package app.state

import androidx.emoji2.text.flatbuffer.fieldOffset
import androidx.emoji2.text.flatbuffer.tableBuffer
import androidx.emoji2.text.flatbuffer.tablePosition
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.work.impl.constraints.trackers.BatteryChargingTracker
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker
import androidx.work.impl.constraints.trackers.NetworkStateTracker
import androidx.work.impl.constraints.trackers.StorageNotLowTracker
import flatbuffer.Table
import tasks.TaskExecutor
import android.content.Context
import app.theme2.GameColor

/* The library members SharedState's slices call under other names. */

/** LiveData.observe. */
fun <T> LiveData<T>.e(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer)

/** An update or delete statement's run. */
fun SupportSQLiteStatement.executeUpdate(): Int = executeUpdateDelete()

fun Table.offset(vtableOffset: Int): Int = fieldOffset(vtableOffset)

val Table.position: Int
    get() = tablePosition

val Table.buffer: java.nio.ByteBuffer
    get() = tableBuffer

/* WorkManager's constraint trackers (SharedState(Context, TaskExecutor) is its Trackers). */
typealias ChargingTracker = BatteryChargingTracker
typealias BatteryLevelTracker = BatteryNotLowTracker
typealias StorageTracker = StorageNotLowTracker

fun NetworkTracker(context: Context, executor: TaskExecutor) = NetworkStateTracker(context, executor)

/* theme.ColorScheme.current's colours by the names the achievements page reads. */
val GameColor.backgroundColor: Int
    get() = background

val GameColor.trackColor: Int
    get() = surfaceVariant

val GameColor.indicatorColor: Int
    get() = primary
