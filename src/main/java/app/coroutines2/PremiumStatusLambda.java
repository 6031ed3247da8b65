/*
 * Coroutine body that sets the premium plans view model's errorState to an ObserverWrapper holding
 * a new Progress. create gives each launch its own instance that captures the same view model.
 */
package app.coroutines2;

import app.main.AdLog;
import app.main.Progress;
import com.valdaza.ui.feature.viewmodels.PremiumPlansViewModel;
import app.payment.ObserverWrapper;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class PremiumStatusLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PremiumPlansViewModel viewModel;

    public PremiumStatusLambda(PremiumPlansViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PremiumStatusLambda(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PremiumStatusLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AdLog.throwOnFailure(obj);
        // The wrapper and the Progress are new on every run, and they are set only after
        // AdLog.throwOnFailure returns on the resume value.
        this.viewModel.errorState.setValue(new ObserverWrapper(new Progress()));
        return Unit.INSTANCE;
    }
}
