/*
 * Holds just the board view model. invoke builds a copy through create and runs invokeSuspend with
 * Unit, which writes the flag once without suspending.
 */
package app.coroutines2;

import app.main.AdLog;
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that gives TRUE to noPairFoundState on the board view model and does nothing else.
 */
public final class ShowBoardFlag extends SuspendLambda implements Function2<Object, Object, Object> {

  public final BoardActivityViewModel viewModel;

  public ShowBoardFlag(BoardActivityViewModel viewModel, Continuation continuation) {
    super(2, continuation);
    this.viewModel = viewModel;
  }

  @Override
  public final Continuation create(Object obj, Continuation completion) {
    return new ShowBoardFlag(this.viewModel, completion);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((ShowBoardFlag) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    AdLog.throwOnFailure(obj);
    // TRUE is written on every run, and setValue is still called even when the state already holds
    // TRUE.
    this.viewModel.noPairFoundState.setValue(Boolean.TRUE);
    return Unit.INSTANCE;
  }
}
