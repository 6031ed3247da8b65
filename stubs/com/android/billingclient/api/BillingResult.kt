// Stand-in for Google Play Billing: a response code with its debug message.
package com.android.billingclient.api

class BillingResult @JvmOverloads constructor(var responseCode: Int = BillingClient.BillingResponseCode.OK, var debugMessage: String = "") {

    override fun toString() = "Response Code: $responseCode, Debug Message: $debugMessage"
}
