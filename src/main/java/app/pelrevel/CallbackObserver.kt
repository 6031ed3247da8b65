package app.pelrevel

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class CallbackObserver(val arity: Int, val callback: (Any?) -> Any?) : Observer<Any?>, FunctionAdapter {

    /** The tutorial's step texts: the updater takes the step flag as a Boolean. */
    internal constructor(arity: Int, updater: TutorialTextUpdater) : this(arity, { value: Any? -> updater(value == true) })

    // Delegates the LiveData callback to the stored function.
    override fun onChanged(value: Any?) {
        callback(value)
    }

    /**
     * Exposes the wrapped callback as the delegate, the same value equals compares.
     */
    override fun getFunctionDelegate(): Function<*> = callback

    // Two observers wrapping the same callback are equal if their callbacks are equal.
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return callback == other.functionDelegate
    }

    /**
     * Hashes the callback alone, so observers that are equal by callback share a hash code.
     */
    override fun hashCode(): Int {
        return callback.hashCode()
    }
}
