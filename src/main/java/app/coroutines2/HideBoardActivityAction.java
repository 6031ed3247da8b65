/*
 * Calls BoardActivity.resizeBoard with false for the activity held by the view model's
 * savedSolution. invoke creates a fresh instance with the same view model and runs it once.
 */
package app.coroutines2;

import app.pelrevel.SoundEffectPlayer;
import app.main.AdLog;
import com.valdaza.BoardActivity;
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class HideBoardActivityAction extends SuspendLambda implements Function2<Object, Object, Object> {

  public final BoardActivityViewModel viewModel;

  public HideBoardActivityAction(BoardActivityViewModel viewModel, Continuation continuation) {
    super(2, continuation);
    this.viewModel = viewModel;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new HideBoardActivityAction(this.viewModel, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((HideBoardActivityAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    AdLog.throwOnFailure(obj);
    // savedSolution is read when the body runs. When it is null nothing is resized and the body
    // returns null instead of Unit; ShowBoardActivityAction takes the same path with true.
    SoundEffectPlayer soundEffectPlayer = this.viewModel.savedSolution;
    if (soundEffectPlayer != null) {
      BoardActivity.resizeBoard(soundEffectPlayer.activity, false);
      return Unit.INSTANCE;
    }
    return null;
  }
}
