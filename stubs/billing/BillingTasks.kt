// Stand-in for Google Play Billing: the calls the client would make on Play's service. The
// stand-in store has no products and sells nothing.
package billing

import android.os.Bundle
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientImpl
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import java.util.concurrent.Callable

/** A product details query: no product is found. */
@Suppress("UNUSED_PARAMETER")
class ProductDetailsQuery(
    client: BillingClientImpl,
    params: QueryProductDetailsParams,
    private val listener: ProductDetailsResponseListener
) : Callable<Any?> {

    override fun call(): Any? {
        listener.onProductDetailsResponse(BillingResultCodes.ok, emptyList())
        return null
    }
}

/** Answers a product details query that got no answer in time. */
@Suppress("UNUSED_PARAMETER")
class ProductDetailsQueryTimeout(client: BillingClientImpl, private val listener: ProductDetailsResponseListener) : Runnable {

    override fun run() {
        listener.onProductDetailsResponse(BillingResultCodes.serviceTimeout, emptyList())
    }
}

/** A buy intent request: the store answers that billing is unavailable, so nothing is bought. */
@Suppress("UNUSED_PARAMETER")
class BuyIntentRequest(
    client: BillingClientImpl,
    apiVersion: Int,
    sku: String,
    skuType: String,
    params: BillingFlowParams?,
    extraParams: Bundle?
) : Callable<Bundle> {

    constructor(client: BillingClientImpl, sku: String, skuType: String) : this(client, 3, sku, skuType, null, null)

    override fun call() = Bundle().apply {
        putInt("RESPONSE_CODE", BillingResponseCode.BILLING_UNAVAILABLE)
        putString("DEBUG_MESSAGE", "Billing is not available.")
    }
}
