// Stand-in for Google Play Billing: what a purchase flow is launched with, and the activity that
// would show Play's purchase screen.
package com.android.billingclient.api

import android.app.Activity

class BillingFlowParams {

    var hasPackageName = false
    var obfuscatedAccountId: String? = null
    var obfuscatedProfileId: String? = null
    var subscriptionUpdateParams = SubscriptionUpdateParams()
    var productDetailsParamsList: List<ProductDetailsParams> = emptyList()
    var skuDetailsList = ArrayList<Any?>()
    var isOfferPersonalized = false

    class ProductDetailsParams private constructor(val productDetails: ProductDetails, val offerToken: String) {

        class Builder internal constructor() {
            var productDetails: ProductDetails? = null
            var offerToken: String? = null

            fun build() = ProductDetailsParams(productDetails!!, offerToken!!)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class SubscriptionUpdateParams {
        var oldPurchaseToken: String? = null
        var replaceProrationMode = 0
        var replacementMode = 0
        var originalExternalTransactionId: String? = null
    }
}

/**
 * An empty activity in this stub, unlike Play Billing's own, which opens Play's purchase screen
 * and passes its result back to the app.
 */
class ProxyBillingActivity : Activity()
