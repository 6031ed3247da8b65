package app.coroutines2;

import app.main.AdLog;
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel;
import util.result.Unit;
import suspending.ContinuationImpl;
import continuations.Continuation;
import scopes.CoroutineScope;
import functions.Function2;

/**
 * Coroutine body that starts the board timer on the captured view model. A fresh instance from
 * create runs it each launch, so repeated launches call startTimer repeatedly.
 */
public final class BoardLoadLambda extends ContinuationImpl implements Function2 {
    public final BoardActivityViewModel viewModel;

    public BoardLoadLambda(BoardActivityViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BoardLoadLambda(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BoardLoadLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AdLog.checkResult(obj);
        BoardActivityViewModel.startTimer(viewModel);
        return Unit.INSTANCE;
    }
}
