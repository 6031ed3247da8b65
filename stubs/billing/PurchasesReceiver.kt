// Stand-in for Google Play Billing: the receiver of Play's purchases broadcast. The stand-in store
// sends none; any such broadcast is passed on with its response code and no purchases.
package billing

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesUpdatedListener

class BillingBroadcastManager(@JvmField val context: Context, listener: PurchasesUpdatedListener) {

    @JvmField val receiver = PurchasesReceiver(this, listener)
}

class PurchasesReceiver(
    @JvmField val holder: BillingBroadcastManager,
    private val listener: PurchasesUpdatedListener
) : BroadcastReceiver() {

    @JvmField var registered = false

    override fun onReceive(context: Context, intent: Intent) {
        val code = intent.getIntExtra("RESPONSE_CODE", BillingClient.BillingResponseCode.ERROR)
        listener.onPurchasesUpdated(BillingResult(code), null)
    }
}
