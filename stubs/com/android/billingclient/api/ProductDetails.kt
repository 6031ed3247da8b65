// Stand-in for Google Play Billing: product details and the query for them. The stand-in store
// has no products, so no query ever returns one.
package com.android.billingclient.api

import org.json.JSONObject

class ProductDetails(originalJson: String) {

    val parsedJson = JSONObject(originalJson)
    val productId: String = parsedJson.optString("productId")
    val productType: String = parsedJson.optString("type")
    val skuDetailsToken: String = parsedJson.optString("skuDetailsToken")
    val serializedDocid: String = parsedJson.optString("serializedDocid")
    val oneTimePurchaseOfferDetails = parsedJson.optJSONObject("oneTimePurchaseOfferDetails")?.let { OneTimePurchaseOfferDetails(it) }

    class OneTimePurchaseOfferDetails(json: JSONObject) {
        val offerToken: String = json.optString("offerIdToken")
    }
}

/** The billing-ktx result of a product details query. */
data class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

class QueryProductDetailsParams private constructor(val productList: List<Product>) {

    class Builder internal constructor() {
        var productList: List<Product> = emptyList()

        fun build() = QueryProductDetailsParams(productList)
    }

    class Product private constructor(val productId: String, val productType: String) {

        class Builder internal constructor() {
            var productId: String? = null
            var productType: String? = null

            fun build() = Product(productId!!, productType!!)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
