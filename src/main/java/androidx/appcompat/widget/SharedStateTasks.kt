package androidx.appcompat.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.state.SharedState
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import java.util.concurrent.Callable

/* Callbacks of SharedState's serial task queue (SharedState(executor, 13)) and state-list animator (kind 10). */

/** A queued step of the task queue ([kind] 28): runs [task] once the previous step is done. */
class b0_2(val state: SharedState, val task: Callable<*>, val kind: Int) : Continuation<Any?, Any?> {
    override fun then(previous: Task<Any?>): Any? = task.call()

    companion object {
        /** A queued step whose [task] gives the task the queue waits on. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun chained(state: SharedState, task: Callable<*>) =
            Continuation<Any?, Task<Any?>> { task.call() as Task<Any?> }
    }
}

/** The queue's new tail: done when the step is done, whether it succeeded or failed. */
@Suppress("UNUSED_PARAMETER")
fun <T> m_2(state: SharedState): Continuation<T, Any?> = Continuation { null }

/** The state-list animator's end listener ([kind] 6): a finished animator is no longer the running one. */
@Suppress("UNUSED_PARAMETER")
fun d_2(state: SharedState, kind: Int): Animator.AnimatorListener = object : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (state.third === animation) {
            state.third = null
        }
    }
}
