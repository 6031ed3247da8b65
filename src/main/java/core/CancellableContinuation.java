package core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import symbols.Marker;

/**
 * kotlinx.coroutines.CancellableContinuationImpl (internal there) as app.coroutines.CoroutineDelegate
 * wraps it: a cancellable continuation and waiter with its context in a field.
 */
public abstract class CancellableContinuation implements Continuation, ChannelWaiter {
    public final concurrency.CoroutineContext context;

    protected CancellableContinuation(concurrency.CoroutineContext context) {
        this.context = context;
    }

    @Override
    public concurrency.CoroutineContext getContext() {
        return context;
    }

    /** tryResume with a Kotlin cancellation handler. */
    public abstract Marker tryResume(Object value, Function1<? super Throwable, Unit> onCancellation);
}
