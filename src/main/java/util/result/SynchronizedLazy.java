/*
 * Computes a value on first request under a lock and caches it. Once the value is set, later calls
 * read the volatile field without locking. If the initializer throws, value stays unset and the
 * next call runs it again. JobKey.UNINITIALIZED marks the unset state.
 */
package util.result;

import functions.Action;

import java.io.Serializable;

import jobs.JobKey;

import app.main.Checks;

public final class SynchronizedLazy implements Lazy, Serializable {
    public Action initializer;
    public volatile Object value;
    public final Object lock;

    public SynchronizedLazy(Action action) {
        Checks.checkNotNullParameter(action, "initializer");
        this.initializer = action;
        this.value = JobKey.UNINITIALIZED;
        // The lock is the instance itself, so any other code that synchronizes on this object
        // contends with initialization.
        this.lock = this;
    }

    public final Object getValue() {
        Object obj = this.value;
        JobKey uninitialized = JobKey.UNINITIALIZED;
        if (obj != uninitialized) {
            return obj;
        }
        Object obj3;
        synchronized (this.lock) {
            // Second check inside the lock: a thread that waited while another thread initialized
            // sees the stored value and does not invoke the initializer again.
            obj3 = this.value;
            if (obj3 == uninitialized) {
                Action action = this.initializer;
                Checks.checkNotNull(action);
                obj3 = action.invoke();
                this.value = obj3;
                this.initializer = null;
            }
        }
        return obj3;
    }

    public final String toString() {
        Object uninitialized = JobKey.UNINITIALIZED;
        return ((this.value != uninitialized ? 1 : 0) != 0) ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }
}
