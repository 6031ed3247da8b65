/*
 * Runs a stored no-argument action and nothing else, so a plain callback can be started where a
 * suspend lambda taking a scope is expected. invoke builds a fresh copy through create and runs it
 * with Unit.
 */
package app.coroutines2;

import app.main.AdLog;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class InvokeCallback extends SuspendLambda implements Function2<Object, Object, Object> {

  public final Function0 callback;

  public InvokeCallback(Function0 action, Continuation continuation) {
    super(2, continuation);
    this.callback = action;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new InvokeCallback(this.callback, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((InvokeCallback) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    AdLog.throwOnFailure(obj);
    // The action's return value is dropped and Unit is returned; an exception from the action
    // propagates out of invokeSuspend.
    this.callback.invoke();
    return Unit.INSTANCE;
  }
}
