package concurrency;

/** The name app.coroutines.CoroutineDelegate uses for kotlin.coroutines.CoroutineContext. */
public interface CoroutineContext extends kotlin.coroutines.CoroutineContext {
}
