// Stand-in for Google Play Billing: the client the app's copies of the library internals
// (BillingConnectLambda, LaunchBillingFlow) drive. It answers unpaid: no Play service ever connects
// (see BillingServiceConnection), the store holds no products and no purchase, and a consume
// succeeds only for a purchase a test has put in the store with completePurchase.
package com.android.billingclient.api

import android.content.Context
import android.os.Handler
import android.os.Looper
import billing.BillingBroadcastManager
import billing.BillingLogger
import billing.BillingServiceConnection
import java.util.concurrent.Callable
import java.util.concurrent.Future
import java.util.concurrent.FutureTask

class BillingClientImpl(
    @JvmField val context: Context,
    private val purchasesUpdatedListener: PurchasesUpdatedListener
) : BillingClient() {

    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    @JvmField var state = 0

    @JvmField val billingLibraryVersion = "6.0.1"

    @JvmField val eventHolder = BillingLogger()

    @JvmField val receiverHolder = BillingBroadcastManager(context, purchasesUpdatedListener)

    @JvmField var serviceConnection: BillingServiceConnection? = null

    /** Purchase results reach the listener on the main thread. */
    @JvmField val uiHandler = Handler(Looper.getMainLooper())

    // What a connected Play service supports: nothing, as none connects.
    val productDetailsSupported = false
    val subscriptionsSupported = false
    val extraParamsSupported = false
    val multiItemSupported = false
    val offerTokenSupported = false
    val skuPackageNameSupported = false
    val pendingPurchasesEnabled = false
    val alternativeBillingEnabled = false

    /** What the store has sold to this user and not yet consumed. */
    private val purchases = mutableListOf<Purchase>()

    override fun isReady() = state == 2

    /** The handler of the calling thread's looper, else the main one. */
    fun callbackHandler(): Handler = Looper.myLooper()?.let { Handler(it) } ?: uiHandler

    fun notifyPurchasesUpdated(billingResult: BillingResult) {
        uiHandler.post { purchasesUpdatedListener.onPurchasesUpdated(billingResult, null) }
    }

    /** Runs [task] at once on the calling thread; the stand-in has no service to wait for. */
    @Suppress("UNUSED_PARAMETER")
    fun executeAsync(task: Callable<*>, timeoutMillis: Long, onTimeout: Runnable?, handler: Handler): Future<*> =
        FutureTask(task).also { it.run() }

    override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
        val owned = synchronized(purchases) { purchases.removeAll { it.purchaseToken == params.purchaseToken } }
        val code = if (owned) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED
        listener.onConsumeResponse(BillingResult(code), params.purchaseToken)
    }

    /**
     * For tests only: the store sells [purchase] to the user and reports it to the purchases
     * listener, as Play does when a purchase flow ends.
     */
    fun completePurchase(purchase: Purchase) {
        synchronized(purchases) { purchases += purchase }
        purchasesUpdatedListener.onPurchasesUpdated(BillingResult(BillingResponseCode.OK), listOf(purchase))
    }
}
