/*
 * Wraps a CancellableContinuation so that a channel waiter can resume it while tying the resume to
 * a CoroutineState. Every method except tryResume forwards straight to the delegate. tryResume
 * hands the delegate a cancellation handler built from the owner state. Once the delegate accepts
 * the resume, tryResume writes cachedValue into the state through its updater.
 */
package app.coroutines;

import core.CancellableContinuation;
import core.ChannelWaiter;
import core.CompletionHandler;
import core.Continuation;

import util.result.Unit;

import internal.Completion;

import concurrency.CoroutineContext;

import symbols.Marker;
import functions.Function1;

public final class CoroutineDelegate implements Continuation, ChannelWaiter {

    public final CancellableContinuation delegate;

    public final CoroutineState owner;

    /**
     * The constructor sets this to null, so a successful tryResume writes null through the owner
     * state's updater.
     */
    public final Object cachedValue;

    @Override
    public final void invokeOnSegmentCancellation(Completion completion, int i) {

        delegate.invokeOnSegmentCancellation(completion, i);
    }

    @Override
    public final void completeResume(Object obj) {

        delegate.completeResume(obj);
    }

    @Override
    public final Marker tryResume(Object obj, Function1 onCancellation) {

        // The value is cast to Unit, so a resume with any other type fails here with a
        // ClassCastException before the delegate is reached.
        Unit unit = (Unit) obj;
        CoroutineState coroutineState = owner;
        // The caller's onCancellation argument is not passed on; the delegate gets this handler,
        // built from the owner state and this wrapper, instead.
        CancelHandler cancelHandler = new CancelHandler(coroutineState, this, 1);
        Marker marker = delegate.tryResume(unit, cancelHandler);

        // A successful resume records the cached value as the state's owner.
        if (marker != null) {

            CoroutineState.ownerUpdater.set(coroutineState, cachedValue);
        }

        return marker;
    }

    @Override
    public final void invokeOnCancellation(CompletionHandler completionHandler) {

        delegate.invokeOnCancellation(completionHandler);
    }

    @Override
    public final CoroutineContext getContext() {

        CoroutineContext coroutineContext = delegate.context;
        return coroutineContext;
    }

    @Override
    public final boolean cancel(Throwable th) {

        boolean cancelled = delegate.cancel(th);
        return cancelled;
    }

    @Override
    public final void resumeWith(Object obj) {

        delegate.resumeWith(obj);
    }

    public CoroutineDelegate(CoroutineState state, CancellableContinuation delegate) {
        owner = state;

        this.delegate = delegate;
        cachedValue = null;
    }

}
