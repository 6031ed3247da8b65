package app.pelrevel

import app.events.PaymentEventSettingsOpened
import com.valdaza.PaymentActivity
import kotlin.jvm.internal.Lambda

class PaymentActionHandler(

    private val activity: PaymentActivity,
    private val mode: Int

) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        val e = PaymentEventSettingsOpened

        // Only mode 2 refreshes purchases first. Every mode then sends the settings-opened event.
        if (mode == 2) {
            activity.refreshPurchases()
        }
        activity.premiumViewModel.onEvent(e)
    }
}
