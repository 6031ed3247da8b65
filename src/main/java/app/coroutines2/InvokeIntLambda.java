/*
 * Coroutine body that calls a captured Function1 with a captured int. For each launch, create
 * copies both into a new instance.
 */
package app.coroutines2;

import app.main.AdLog;
import util.result.Unit;
import suspending.ContinuationImpl;
import continuations.Continuation;
import scopes.CoroutineScope;
import functions.Function1;
import functions.Function2;

public final class InvokeIntLambda extends ContinuationImpl implements Function2 {
    public final Function1 function;
    public final int value;

    public InvokeIntLambda(Function1 function1, int i, Continuation continuation) {
        super(2, continuation);
        this.function = function1;
        this.value = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InvokeIntLambda(function, value, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InvokeIntLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AdLog.checkResult(obj);
        // The int is boxed into a new Integer before the call, and the function's return value is
        // dropped in favour of Unit.
        function.invoke(new Integer(value));
        return Unit.INSTANCE;
    }
}
