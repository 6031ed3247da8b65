package app.coroutines2;

import app.main.AdLog;
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel;
import app.events.BoardEventAdLoadFailed;
import util.result.Unit;
import suspending.ContinuationImpl;
import continuations.Continuation;
import scopes.CoroutineScope;
import functions.Function2;

/**
 * Coroutine body that posts BoardEventAdLoadFailed to gameEventState. Each launch gets a fresh instance
 * from create that captures the same view model, and the body runs without suspending.
 */
public final class PostBoardEventLambda extends ContinuationImpl implements Function2 {
    public final BoardActivityViewModel viewModel;

    public PostBoardEventLambda(BoardActivityViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PostBoardEventLambda(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PostBoardEventLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AdLog.checkResult(obj);
        this.viewModel.gameEventState.h(BoardEventAdLoadFailed.INSTANCE);
        return Unit.INSTANCE;
    }
}
