/*
 * Turns taps on the premium plans screen into view-model events, with one listener class serving
 * three buttons that are told apart by the action code given at construction. Every tap plays the
 * host fragment's click sound before anything else. Starting the trial is always sent, while
 * choosing the monthly or yearly plan is sent only when the view model's canPurchase flag is set.
 */
package app.goal;

import android.view.View;

import app.main.Checks;
import events.PremiumPlansScreenEvent;
import plans.MonthlyPlanInfo;
import plans.YearlyPlanInfo;

/**
 * Action 0 starts the free trial, 1 selects the monthly plan, and any other value selects the
 * yearly plan.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Fixed per instance, so each button gets its own listener object.
     */
    public final int action;
    public final PremiumPlansFragment host;

    public ActionClickListener(PremiumPlansFragment host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                PremiumPlansFragment fragment = this.host;
                int zero = PremiumPlansFragment.ZERO;
                Checks.checkParameterIsNotNull(fragment, "this$0");
                fragment.playClickSound();
                fragment.getViewModel().handleEvent(PremiumPlansScreenEvent.StartTrial.INSTANCE);
                break;
            }
            case 1: {
                PremiumPlansFragment fragment = this.host;
                int zero = PremiumPlansFragment.ZERO;
                Checks.checkParameterIsNotNull(fragment, "this$0");
                fragment.playClickSound();
                // When purchases are unavailable the tap still plays the sound but sends no event.
                if (fragment.getViewModel().canPurchase) {
                    fragment.getViewModel().handleEvent(new PremiumPlansScreenEvent.SelectPlan(MonthlyPlanInfo.INSTANCE));
                }
                break;
            }
            default: {
                PremiumPlansFragment fragment = this.host;
                int zero = PremiumPlansFragment.ZERO;
                Checks.checkParameterIsNotNull(fragment, "this$0");
                fragment.playClickSound();
                if (fragment.getViewModel().canPurchase) {
                    fragment.getViewModel().handleEvent(new PremiumPlansScreenEvent.SelectPlan(YearlyPlanInfo.INSTANCE));
                }
            }
        }
    }
}
