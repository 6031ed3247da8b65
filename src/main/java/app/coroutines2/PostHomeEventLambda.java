package app.coroutines2;

import app.main.AdLog;
import com.valdaza.ui.feature.viewmodels.HomeFragmentViewModel;
import app.state.TutorialDialogState;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that posts TutorialDialogState to homeState. Each launch gets a fresh instance from
 * create that captures the same view model, and the body runs without suspending.
 */
public final class PostHomeEventLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragmentViewModel viewModel;

    public PostHomeEventLambda(HomeFragmentViewModel homeFragmentViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = homeFragmentViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PostHomeEventLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PostHomeEventLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AdLog.throwOnFailure(obj);
        this.viewModel.getHomeState().setValue(TutorialDialogState.INSTANCE);
        return Unit.INSTANCE;
    }
}
