// Stand-in for Google Play Billing: where the client records its API results (here: logcat).
package billing

import android.util.Log

class BillingLogger {

    fun logFailure(event: Any?) {
        Log.w("BillingClient", "API failure: $event")
    }

    fun logSuccess(event: Any?) {
        Log.d("BillingClient", "API success: $event")
    }
}
