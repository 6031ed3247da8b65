package app.coroutines

// Cancellation callback for a lock waiter: mode 0 only releases, any other mode first records the holder.
class CancelHandler(
    val target: SuspendingLock,
    val waiter: LockWaiter,
    val mode: Int,
) : (Throwable?) -> Unit {

    /**
     * Any mode other than 0 writes the waiter's holder into the lock's holder field before
     * releasing; mode 0 only releases.
     */
    fun handleCancel(cause: Throwable?) {
        when (mode) {
            0 -> {
                target.release(waiter.holder)
                return
            }
            else -> {
                SuspendingLock.holderUpdater.set(target, waiter.holder)
                target.release(waiter.holder)
                return
            }
        }
    }

    override fun invoke(cause: Throwable?) {
        handleCancel(cause)
    }
}
