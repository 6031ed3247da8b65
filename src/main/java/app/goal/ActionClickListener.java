package app.goal;

import android.view.View;

import app.continuation.SoundCheckCoroutine;
import app.continuation.ContinuationPurchase;
import app.main.Checks;
import app.plans.AnnualPlanInfo;
import app.plans.MonthlyPlanInfo;

/**
 * Action 0 dispatches SoundCheckCoroutine, 1 buys the monthly plan, and any other value buys the
 * annual plan.
 */
public final class ActionClickListener implements View.OnClickListener {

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
                // The sound plays even when the purchase below is skipped.
                fragment.playClickSound();
                fragment.getViewModel().dispatch(SoundCheckCoroutine.INSTANCE);
                break;
            }
            case 1: {
                PremiumPlansFragment fragment = this.host;
                int zero = PremiumPlansFragment.ZERO;
                Checks.checkParameterIsNotNull(fragment, "this$0");
                fragment.playClickSound();
                // The purchase is dispatched only while canPurchase is true. Otherwise the click
                // has no effect beyond the sound.
                if (fragment.getViewModel().canPurchase) {
                    fragment.getViewModel().dispatch(new ContinuationPurchase(MonthlyPlanInfo.INSTANCE));
                }
                break;
            }
            default: {
                PremiumPlansFragment fragment = this.host;
                int zero = PremiumPlansFragment.ZERO;
                Checks.checkParameterIsNotNull(fragment, "this$0");
                fragment.playClickSound();
                if (fragment.getViewModel().canPurchase) {
                    fragment.getViewModel().dispatch(new ContinuationPurchase(AnnualPlanInfo.INSTANCE));
                }
            }
        }
    }
}
