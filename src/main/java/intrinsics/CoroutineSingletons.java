/*
 * Re-exports kotlin's suspension marker: a suspend call returns this object instead of a result
 * when it suspends.
 */
package intrinsics;

/** The name util.result.SafeContinuation uses for kotlin.coroutines.intrinsics.CoroutineSingletons. */
public final class CoroutineSingletons {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

    private CoroutineSingletons() {
    }
}
