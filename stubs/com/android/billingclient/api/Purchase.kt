// Stand-in for Google Play Billing: a purchase as Play reports it, read from its JSON.
package com.android.billingclient.api

import org.json.JSONObject

class Purchase(val originalJson: String, val signature: String) {

    val purchaseToken: String
        get() = JSONObject(originalJson).let { it.optString("token", it.optString("purchaseToken")) }
}
