/*
 * Coroutine body that passes Boolean.TRUE to h on the tutorial view model's completed holder, and
 * then on its finished holder. Each launch gets a fresh instance from create.
 */
package app.coroutines2;

import app.main.AdLog;
import com.valdaza.ui.feature.viewmodels.TutorialActivityViewModel;
import util.result.Unit;
import suspending.ContinuationImpl;
import continuations.Continuation;
import scopes.CoroutineScope;
import functions.Function2;

public final class TutorialCompleteLambda extends ContinuationImpl implements Function2 {
    public final TutorialActivityViewModel viewModel;

    public TutorialCompleteLambda(TutorialActivityViewModel tutorialActivityViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = tutorialActivityViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TutorialCompleteLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TutorialCompleteLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AdLog.checkResult(obj);
        TutorialActivityViewModel viewModel = this.viewModel;
        // One Boolean.TRUE value goes to both holders, completed first and finished second, after
        // AdLog.checkResult has run on the resume value.
        Boolean bool = Boolean.TRUE;
        viewModel.completed.h(bool);
        viewModel.finished.h(bool);
        return Unit.INSTANCE;
    }
}
