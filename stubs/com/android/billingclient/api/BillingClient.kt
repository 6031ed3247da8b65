// Stand-in for Google Play Billing (com.android.billingclient), which is not served here: only the
// members this app calls. It answers unpaid (see BillingClientImpl).
package com.android.billingclient.api

import kotlinx.coroutines.CompletableDeferred

abstract class BillingClient {

    abstract fun isReady(): Boolean

    abstract fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener)

    object BillingResponseCode {
        const val SERVICE_TIMEOUT = -3
        const val FEATURE_NOT_SUPPORTED = -2
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val SERVICE_UNAVAILABLE = 2
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_UNAVAILABLE = 4
        const val DEVELOPER_ERROR = 5
        const val ERROR = 6
        const val ITEM_ALREADY_OWNED = 7
        const val ITEM_NOT_OWNED = 8
        const val NETWORK_ERROR = 12
    }
}

/** The billing-ktx form of [BillingClient.consumeAsync]. */
suspend fun BillingClient.consumePurchase(params: ConsumeParams): ConsumeResult {
    val result = CompletableDeferred<ConsumeResult>()
    consumeAsync(params) { billingResult, purchaseToken -> result.complete(ConsumeResult(billingResult, purchaseToken)) }
    return result.await()
}
