/*
 * Continuation object that carries verifyPurchase's state across a suspension: the view model, the
 * client and the purchase saved between steps, the step label and the last resumed result. When
 * resumed, it stores the result and calls verifyPurchase again with itself.
 */
package app.coroutines2;

import com.android.billingclient.api.Purchase;
import com.valdaza.ui.feature.viewmodels.PremiumPlansViewModel;
import com.android.billingclient.api.BillingClientImpl;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class PremiumPurchaseContinuation extends ContinuationImpl {
    public BillingClientImpl billingClient;
    /**
     * label holds the step to resume at, and its sign bit also serves as the resume marker set
     * below.
     */
    public int label;
    public Purchase purchase;
    public Object result;
    public final PremiumPlansViewModel viewModel;
    public PremiumPlansViewModel viewModelRef;

    public PremiumPurchaseContinuation(PremiumPlansViewModel premiumPlansViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = premiumPlansViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the state machine as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // Both other arguments are null, so the resumed call works only from what this object
        // holds.
        return PremiumPlansViewModel.verifyPurchase(this.viewModel, null, null, this);
    }
}
