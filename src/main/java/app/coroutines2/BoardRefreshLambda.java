/*
 * Coroutine body that resizes the board through BoardActivity.resizeBoard, using the activity held
 * by the view model's savedSolution player. It does nothing when that player is null.
 */
package app.coroutines2;

import app.main.AdLog;
import app.pelrevel.SoundEffectPlayer;
import com.valdaza.BoardActivity;
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel;
import util.result.Unit;
import suspending.ContinuationImpl;
import continuations.Continuation;
import scopes.CoroutineScope;
import functions.Function2;

public final class BoardRefreshLambda extends ContinuationImpl implements Function2 {
    public final BoardActivityViewModel viewModel;

    public BoardRefreshLambda(BoardActivityViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BoardRefreshLambda(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BoardRefreshLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AdLog.checkResult(obj);
        // When savedSolution is null, the body returns null instead of Unit and no resize happens.
        SoundEffectPlayer soundEffectPlayer = this.viewModel.savedSolution;
        if (soundEffectPlayer != null) {
            // false is passed as the second argument on every run; the resize uses the player's
            // activity, not one captured here.
            BoardActivity.resizeBoard(soundEffectPlayer.activity, false);
            return Unit.INSTANCE;
        }
        return null;
    }
}
