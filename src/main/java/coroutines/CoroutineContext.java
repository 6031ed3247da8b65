package coroutines;

/** The name util.result.SafeContinuation uses for kotlin.coroutines.CoroutineContext. */
public interface CoroutineContext extends kotlin.coroutines.CoroutineContext {
}
