package app.billing

/** The billing result PremiumPlansCoroutine hands on (its parameter is named billingResult). */
typealias PlanResult = com.android.billingclient.api.BillingResult
