package androidx.activity

import app.state.SharedState

/** Marks the thread of a SharedState(executor, 13) task queue as its executor thread ([kind] 15). */
class j_2(val state: SharedState, val kind: Int) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        (state.fourth as ThreadLocal<Boolean>).set(true)
    }
}
