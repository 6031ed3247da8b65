/*
 * Handles the payment screen's button clicks, with the behaviour chosen by the action code given
 * at construction. Every action first plays the activity's click sound. Action 0 then closes the
 * activity, action 1 sends StartTrial to the premium plans view model, action 2 selects the
 * monthly plan, and any other value selects the yearly plan.
 */
package app.pelrevel;

import android.view.View;

import app.main.Checks;
import com.valdaza.PaymentActivity;
import events.PremiumPlansScreenEvent;
import plans.MonthlyPlanInfo;
import plans.YearlyPlanInfo;

public final class PaymentClickListener implements View.OnClickListener {
    /**
     * 0 closes, 1 starts a trial, 2 picks the monthly plan, and any other value picks the yearly
     * plan.
     */
    public final int action;
    public final PaymentActivity activity;

    public PaymentClickListener(PaymentActivity paymentActivity, int i) {
        this.action = i;
        this.activity = paymentActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        switch (i) {
            case 0:
                int i2 = PaymentActivity.defaultValue;
                Checks.checkParameterNotNull(this.activity, "this$0");
                this.activity.playClickSound();
                this.activity.finish();
                break;
            case 1:
                int i3 = PaymentActivity.defaultValue;
                Checks.checkParameterNotNull(this.activity, "this$0");
                this.activity.playClickSound();
                this.activity.getPremiumViewModel().handleEvent(PremiumPlansScreenEvent.StartTrial.INSTANCE);
                break;
            case 2:
                int i4 = PaymentActivity.defaultValue;
                Checks.checkParameterNotNull(this.activity, "this$0");
                this.activity.playClickSound();
                // While canPurchase is false, plan selection is skipped but the click sound still
                // plays; PremiumClickListener clears that flag before it launches its billing
                // connection.
                if (this.activity.getPremiumViewModel().canPurchase) {
                    this.activity.getPremiumViewModel().handleEvent(new PremiumPlansScreenEvent.SelectPlan(MonthlyPlanInfo.INSTANCE));
                    break;
                }
                break;
            default:
                int i5 = PaymentActivity.defaultValue;
                Checks.checkParameterNotNull(this.activity, "this$0");
                this.activity.playClickSound();
                // Same guard as the monthly branch: with canPurchase false, the yearly plan event
                // is not sent.
                if (this.activity.getPremiumViewModel().canPurchase) {
                    this.activity.getPremiumViewModel().handleEvent(new PremiumPlansScreenEvent.SelectPlan(YearlyPlanInfo.INSTANCE));
                    break;
                }
                break;
        }
    }
}
