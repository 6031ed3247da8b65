/*
 * Coroutine body that asks the board view model to start its timer. For each launch, create copies
 * the captured view model into a new instance, and invoke runs that instance at once with Unit.
 */
package app.coroutines2;

import app.main.AdLog;
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BoardLoadLambda extends SuspendLambda implements Function2<Object, Object, Object> {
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
        // The timer starts only after AdLog.throwOnFailure returns on the resume value, and the
        // body never suspends.
        AdLog.throwOnFailure(obj);
        viewModel.startTimer();
        return Unit.INSTANCE;
    }
}
