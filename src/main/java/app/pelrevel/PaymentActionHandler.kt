package app.pelrevel

import events.PremiumPlansScreenEvent
import com.valdaza.PaymentActivity
import kotlin.jvm.internal.Lambda

class PaymentActionHandler(

    private val activity: PaymentActivity,
    private val mode: Int

) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        val e = PremiumPlansScreenEvent.ResultDismissed

        // Only mode 2 refreshes purchases first. Every mode then sends the result-dismissed event.
        if (mode == 2) {
            activity.premiumViewModel.restorePurchases()
        }
        activity.premiumViewModel.handleEvent(e)
    }
}
