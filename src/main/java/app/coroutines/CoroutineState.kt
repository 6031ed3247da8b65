package app.coroutines

import internal.Completion
import kotlinx.coroutines.sync.Mutex
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * The lock of CoroutineDelegate and CancelHandler (a copy of kotlinx.coroutines' MutexImpl, whose
 * owner field is private there): a served Mutex and the owner field those two write.
 */
class CoroutineState(@JvmField val mutex: Mutex = Mutex()) {

    @Volatile
    @JvmField
    var owner: Any? = null

    /** MutexImpl.unlock(owner). */
    fun release(owner: Any?) = mutex.unlock(owner)

    companion object {
        @JvmField
        val ownerUpdater: AtomicReferenceFieldUpdater<CoroutineState, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(CoroutineState::class.java, Any::class.java, "owner")

        /** CancelHandler's name of [ownerUpdater]. */
        val holderUpdater get() = ownerUpdater
    }
}

/** CancelHandler's names of the lock and of the waiting continuation. */
typealias SuspendingLock = CoroutineState

typealias LockWaiter = CoroutineDelegate

/** The owner the waiter takes the lock for. */
val LockWaiter.holder: Any? get() = cachedValue

/** A segment of a semaphore's waiter list (kotlinx.coroutines' SemaphoreSegment, private there). */
class PermitSegment(@JvmField val id: Long, @JvmField val prev: PermitSegment?, @JvmField val pointers: Int) : Completion()

/** The owner of the createSegment function SegmentCreator and SegmentFactory refer to. */
object SegmentSupport {
    fun createSegment(id: Long, prev: PermitSegment?) = PermitSegment(id, prev, 0)
}
