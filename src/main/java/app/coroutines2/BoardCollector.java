/*
 * Keeps the scope it was started in and uses that scope to launch BoardQueueDrainCoroutine for the
 * same board view model. create stores the scope argument in the scope field, and invokeSuspend
 * reads it back, so the drain job is started in the scope passed to invoke.
 */
package app.coroutines2;

import app.main.AdLog;
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BoardCollector extends SuspendLambda implements Function2<Object, Object, Object> {

  /**
   * Set only by create, so it is null on an instance built by the public constructor.
   * invokeSuspend therefore has to run on an instance obtained through create or invoke.
   */
  public Object scope;
  public final BoardActivityViewModel viewModel;

  public BoardCollector(BoardActivityViewModel viewModel, Continuation continuation) {
    super(2, continuation);
    this.viewModel = viewModel;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    BoardCollector boardCollector = new BoardCollector(this.viewModel, continuation);
    boardCollector.scope = obj;
    return boardCollector;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((BoardCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    AdLog.throwOnFailure(obj);
    AdLog.launch((CoroutineScope) this.scope, null, new BoardQueueDrainCoroutine(this.viewModel, null));
    return Unit.INSTANCE;
  }
}
