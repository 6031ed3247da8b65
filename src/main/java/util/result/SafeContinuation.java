/*
 * A Continuation that stores whatever is passed to resumeWith and clears delegate to null. It
 * starts with result set to COROUTINE_SUSPENDED, state set to Unit and delegate pointing at
 * itself. Its context is always the empty context.
 */
package util.result;

import coroutines.Continuation;
import coroutines.CoroutineContext;
import coroutines.EmptyContext;

import functions.Block;

import intrinsics.CoroutineSingletons;

import app.main.Checks;
import kotlin.Unit;

public final class SafeContinuation implements Continuation {
    public final Block block;
    public Continuation delegate;
    public Object result;
    public Object state;

    public SafeContinuation(Block block) {
        Unit unit = Unit.INSTANCE;
        Checks.checkNotNullParameter(block, "block");
        this.block = block;
        this.state = unit;
        this.delegate = this;
        this.result = CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final void resumeWith(Object obj) {
        this.delegate = null;
        this.result = obj;
    }

    @Override
    public final CoroutineContext getContext() {
        return EmptyContext.INSTANCE;
    }
}
