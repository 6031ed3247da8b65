/*
 * Gathers the cancellable-continuation operations into one Java interface on a Kotlin Continuation
 * of Object. It narrows getContext to the package's CoroutineContext type.
 */
package core;

import functions.Function1;
import symbols.Marker;

/** kotlinx.coroutines.CancellableContinuation: the members app.coroutines.CoroutineDelegate forwards. */
public interface Continuation extends kotlin.coroutines.Continuation<Object> {
    @Override
    concurrency.CoroutineContext getContext();

    Marker tryResume(Object value, Function1 onCancellation);

    void completeResume(Object token);

    void invokeOnCancellation(CompletionHandler handler);

    boolean cancel(Throwable cause);
}
