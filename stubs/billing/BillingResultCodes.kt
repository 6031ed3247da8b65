// Stand-in for Google Play Billing: the fixed results the client answers with.
package billing

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult

object BillingResultCodes {
    @JvmField val ok = BillingResult(BillingResponseCode.OK)
    @JvmField val alreadyConnected = BillingResult(BillingResponseCode.OK)
    @JvmField val alreadyConnecting =
        BillingResult(BillingResponseCode.DEVELOPER_ERROR, "Client is already in the process of connecting to billing service.")
    @JvmField val clientClosed =
        BillingResult(BillingResponseCode.DEVELOPER_ERROR, "Client was already closed and can't be reused. Please create another instance.")
    @JvmField val serviceUnavailable = BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "Billing service unavailable on device.")
    @JvmField val serviceDisconnected = BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.")
    @JvmField val serviceTimeout = BillingResult(BillingResponseCode.SERVICE_TIMEOUT, "Timeout communicating with service.")
    @JvmField val internalError = BillingResult(BillingResponseCode.ERROR, "An internal error occurred.")
    @JvmField val productDetailsNotSupported = BillingResult(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support ProductDetails.")
    @JvmField val subscriptionsNotSupported = BillingResult(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support subscriptions.")
    @JvmField val extraParamsNotSupported = BillingResult(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support extra params.")
    @JvmField val multiItemNotSupported = BillingResult(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support multi-item purchases.")
    @JvmField val offerTokenNotSupported = BillingResult(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support offer id token.")
}
