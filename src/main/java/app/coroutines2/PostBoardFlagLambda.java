package app.coroutines2;

import app.main.AdLog;
import app.main.ThemeSettings;
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel;
import app.events.BoardEventAdConsent;
import app.events.BoardEventAdLoadFailed;
import util.result.Unit;
import suspending.ContinuationImpl;
import continuations.Continuation;
import scopes.CoroutineScope;
import functions.Function2;

/**
 * Coroutine body that posts ad-loading-failed, or the consent card, to gameEventState. The choice
 * depends on ThemeSettings.premiumActive as read when the body runs, not when the coroutine was
 * launched.
 */
public final class PostBoardFlagLambda extends ContinuationImpl implements Function2 {
    public final BoardActivityViewModel viewModel;

    public PostBoardFlagLambda(BoardActivityViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PostBoardFlagLambda(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PostBoardFlagLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AdLog.checkResult(obj);
        viewModel.gameEventState.h(ThemeSettings.premiumActive ? BoardEventAdLoadFailed.INSTANCE : BoardEventAdConsent.INSTANCE);
        return Unit.INSTANCE;
    }
}
