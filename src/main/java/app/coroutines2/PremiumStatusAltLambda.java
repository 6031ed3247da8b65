/*
 * Coroutine body that sets the premium plans view model's errorState to an ObserverWrapper holding
 * a new Success. create gives each launch its own instance that captures the same view model.
 */
package app.coroutines2;

import app.main.AdLog;
import app.main.Success;
import com.valdaza.ui.feature.viewmodels.PremiumPlansViewModel;
import app.payment.ObserverWrapper;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class PremiumStatusAltLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PremiumPlansViewModel viewModel;

    public PremiumStatusAltLambda(PremiumPlansViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PremiumStatusAltLambda(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PremiumStatusAltLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AdLog.throwOnFailure(obj);
        // The wrapper and the Success are new on every run, and they are set only after
        // AdLog.throwOnFailure returns on the resume value.
        this.viewModel.errorState.setValue(new ObserverWrapper(new Success()));
        return Unit.INSTANCE;
    }
}
