package app.coroutines2;

import app.main.AdLog;
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel;
import t4.DelayHelper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that gives timeState the text DelayHelper.timeText builds from the view model's
 * elapsedSeconds.
 */
public final class UpdateBoardTitle extends SuspendLambda implements Function2<Object, Object, Object> {

  public final BoardActivityViewModel viewModel;

  public UpdateBoardTitle(BoardActivityViewModel boardActivityViewModel, Continuation continuation) {
    super(2, continuation);
    this.viewModel = boardActivityViewModel;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new UpdateBoardTitle(this.viewModel, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((UpdateBoardTitle) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    AdLog.throwOnFailure(obj);
    BoardActivityViewModel boardActivityViewModel = this.viewModel;
    // elapsedSeconds is read when the body runs, not when the instance is created, so the text follows
    // the count at that moment.
    boardActivityViewModel.timeState.setValue(DelayHelper.timeText(boardActivityViewModel.elapsedSeconds));
    return Unit.INSTANCE;
  }
}
