/*
 * Computes a value on first request and caches it using compare-and-set on field b instead of a
 * lock. Concurrent callers may each run the initializer, but only the first stored result is kept,
 * and every later caller gets that result. JobKey.UNINITIALIZED marks the unset state.
 */
package util.result;

import functions.Action;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import jobs.JobKey;

import app.main.Checks;

public final class AtomicLazy implements Lazy, Serializable {
    /**
     * Bound by name and type to the volatile Object field b, so renaming that field or changing
     * its declaration makes newUpdater fail when the class initializes.
     */
    public static final AtomicReferenceFieldUpdater VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(AtomicLazy.class, Object.class, "b");
    /**
     * Set to null by the caller whose result is stored. A caller that then reads null returns b
     * directly without running anything.
     */
    public volatile Action initializer;
    // Looked up by name through VALUE_UPDATER.
    public volatile Object b;

    public AtomicLazy(Action action) {
        Checks.checkNotNullParameter(action, "initializer");
        this.initializer = action;
        this.b = JobKey.UNINITIALIZED;
    }

    public final Object getValue() {
        Object obj = this.b;
        JobKey uninitialized = JobKey.UNINITIALIZED;
        if (obj != uninitialized) {
            return obj;
        }
        Action action = this.initializer;
        if (action == null) {
            return this.b;
        }
        Object invoke = action.invoke();
        AtomicReferenceFieldUpdater updater = VALUE_UPDATER;
        // A successful compare-and-set stores this caller's result. If it fails while b still
        // reads unset, the loop retries. If another thread already stored a value, this caller
        // drops its own result and returns the stored one.
        while (true) {
            boolean stored;
            if (updater.compareAndSet(this, uninitialized, invoke)) {
                stored = true;
            } else {
                if (updater.get(this) == uninitialized) {
                    continue;
                }
                stored = false;
            }
            if (stored) {
                this.initializer = null;
                return invoke;
            }
            break;
        }
        return this.b;
    }

    public final String toString() {
        Object uninitialized = JobKey.UNINITIALIZED;
        // getValue is called only when b is already set, so printing never runs the initializer.
        return ((this.b != uninitialized ? 1 : 0) != 0) ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }
}
