/*
 * Starts the billing connection when its view is clicked, either from the payment activity (id 0)
 * or from the premium plans fragment (any other id). Both paths play a click sound, hide the plan
 * container, show the progress indicator, and then look up the hosting Activity from the stored
 * context. If an activity is found, the owner's view model has canPurchase cleared. A
 * BillingConnectLambda built from that view model and activity is then passed to AppLogger.launch
 * together with the view model's scope.
 */
package app.pelrevel;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.ViewModelKt;

import app.coroutines2.BillingConnectLambda;
import app.goal.PremiumPlansFragment;
import app.main.Checks;
import app.main.AppLogger;
import core.ActivityUtil;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.valdaza.PaymentActivity;
import com.valdaza.ui.feature.viewmodels.PremiumPlansViewModel;

public final class PremiumClickListener implements View.OnClickListener {
    public final LinearLayoutCompat container;
    public final Context context;
    /**
     * 0 treats both obj and context as the payment activity; any other value treats obj as the
     * fragment and context as a plain Context.
     */
    public final int id;
    // The payment activity (id 0) or the premium plans fragment (any other id).
    public final Object obj;
    public final CircularProgressIndicator progressIndicator;

    public PremiumClickListener(Object owner, LinearLayoutCompat linearLayoutCompat, CircularProgressIndicator circularProgressIndicator, Context context, int i) {
        this.id = i;
        this.obj = owner;
        this.container = linearLayoutCompat;
        this.progressIndicator = circularProgressIndicator;
        this.context = context;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                PaymentActivity paymentActivity = (PaymentActivity) this.obj;
                // For id 0 the context is also cast to PaymentActivity, so a listener built with
                // id 0 and any other kind of context throws ClassCastException on click.
                PaymentActivity contextActivity = (PaymentActivity) this.context;
                int i = PaymentActivity.defaultValue;
                Checks.checkParameterNotNull(paymentActivity, "this$0");
                Checks.checkParameterNotNull(contextActivity, "$context");
                paymentActivity.playClickSound();
                // 8 is View.GONE and 0 is View.VISIBLE, so the plans are hidden and the spinner is
                // shown before the billing work starts.
                this.container.setVisibility(8);
                this.progressIndicator.setVisibility(0);
                Activity u = ActivityUtil.findActivity(contextActivity);
                // If no activity is found, nothing else happens, and the container stays hidden
                // with the progress indicator still showing.
                if (u != null) {
                    PremiumPlansViewModel premiumViewModel = paymentActivity.getPremiumViewModel();
                    // Cleared before the launch, so PaymentClickListener ignores plan selections
                    // until canPurchase is set back to true.
                    premiumViewModel.canPurchase = false;
                    AppLogger.launch(ViewModelKt.getViewModelScope(premiumViewModel), null, new BillingConnectLambda(premiumViewModel, u, null), 3);
                    break;
                }
                break;
            default:
                PremiumPlansFragment fragment = (PremiumPlansFragment) this.obj;
                int i3 = PremiumPlansFragment.ZERO;
                Checks.checkParameterNotNull(fragment, "this$0");
                fragment.playClickSound();
                this.container.setVisibility(8);
                this.progressIndicator.setVisibility(0);
                // Unlike the payment branch, this context is not cast to an activity type, so a
                // fragment owner can use any context that findActivity can resolve.
                Context context = this.context;
                Checks.checkValueNotNull(context, "context");
                Activity u2 = ActivityUtil.findActivity(context);
                if (u2 != null) {
                    PremiumPlansViewModel viewModel = fragment.getViewModel();
                    // Same order as the payment branch: purchases are disabled on the fragment's
                    // view model before the billing connection is launched.
                    viewModel.canPurchase = false;
                    AppLogger.launch(ViewModelKt.getViewModelScope(viewModel), null, new BillingConnectLambda(viewModel, u2, null), 3);
                    break;
                }
                break;
        }
    }
}
