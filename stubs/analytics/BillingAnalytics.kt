// Stand-in for Google Play Billing: the API failure events the client logs.
package analytics

import com.android.billingclient.api.BillingResult

object BillingAnalytics {

    @JvmStatic
    fun buildEvent(reason: Int, operation: Int, billingResult: BillingResult) =
        "reason=$reason operation=$operation response=${billingResult.responseCode}"
}
