/*
 * Holds the premium plans screen's state: the selected plan, a busy flag, the purchase result and
 * the billing error as LiveData, plus a billing client and listener kept as plain fields. Screen
 * events pick a plan, clear a shown result, start a trial or reload plan data. Each reload cancels
 * the previous loader job first. Billing failures become readable messages in errorState, and
 * verifyPurchase pulls a token from a purchase and passes consume parameters on to a task on the
 * IO dispatcher.
 */
package com.valdaza.ui.feature.viewmodels

import purchases.PurchaseUpdateListener

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.android.billingclient.api.Purchase

import app.payment.PaymentPending
import app.payment.PaymentSucceeded

import app.main.ThemeSettings

import events.PremiumPlansScreenEvent

import app.main.AppLogger
import app.main.Failure

import app.coroutines2.premiumLoadJob
import app.coroutines2.premiumPlansLoader
import app.coroutines2.PremiumStatusLambda
import app.coroutines2.premiumPurchaseTask

import app.game.AppSharedPrefUseCases

import com.android.billingclient.api.BillingClientImpl
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import org.json.JSONObject

import plans.MonthlyPlanInfo
import plans.PlanInfo

class PremiumPlansViewModel(
    val appSharedPrefUseCases: AppSharedPrefUseCases
) : ViewModel() {

    var purchaseJob: Job? = null

    var billingRetries = 0

    @JvmField var billingClient: BillingClientImpl? = null
    @JvmField var billingListener: PurchaseUpdateListener? = null

    val purchaseResultState = MutableLiveData<Any?>(null)
    /**
     * Each View-suffixed property in this class is the same LiveData object as its source, so
     * observers of either name see every value.
     */
    val purchaseResultStateView: MutableLiveData<Any?> = purchaseResultState

    val plansState = MutableLiveData<PlanInfo>(MonthlyPlanInfo)
    val plansStateView: MutableLiveData<PlanInfo> = plansState

    val isBusyState = MutableLiveData(false)
    val isBusyStateView: MutableLiveData<Boolean> = isBusyState

    @JvmField var canPurchase = true

    /** Set when PurchaseResultHandler shows PaymentPending. */
    var purchasePending = false

    /** Days the stored plan has left; set by premiumStatusJob. */
    var planDaysLeft = 0

    /**
     * Starts null; reportBillingError sets a failure message here, and ResultDismissed replaces it
     * with PaymentPending.
     */
    @JvmField val errorState = MutableLiveData<Any?>(null)
    val errorStateView: MutableLiveData<Any?> = errorState

    companion object {

        @JvmStatic
        fun reportBillingError(model: PremiumPlansViewModel, result: BillingResult) {
            val errorState = model.errorState
            // Codes -2, -1, 1 through 5 and 12 each get their own text. Every other code, 0
            // included, gets the unknown-error text. The value is assigned directly, which
            // LiveData allows only on the main thread.
            when (result.responseCode) {
                -2 -> errorState.value = PaymentSucceeded(Failure("It appears that billing isn't supported. Try to update Google Play Store app."))
                -1 -> errorState.value = PaymentSucceeded(Failure("Google Play Billing service is disconnected. Try again later."))
                12 -> errorState.value = PaymentSucceeded(Failure("Network error has occurred. Try again later."))
                1 -> errorState.value = PaymentSucceeded(Failure("Payment is manually cancelled by you."))
                2 -> errorState.value = PaymentSucceeded(Failure("Google Play Billing service is unavailable. Try again later."))
                3 -> errorState.value = PaymentSucceeded(Failure("Billing is unavailable. Make sure you've installed a Google Play."))
                4 -> errorState.value = PaymentSucceeded(Failure("Requested item is unavailable right now. Try again later."))
                5 -> errorState.value = PaymentSucceeded(Failure("Unable to proceed as error is on developer side. No action needed by your side."))
                else -> errorState.value = PaymentSucceeded(Failure("Unknown error has occurred. Try again later."))
            }
        }

        /**
         * Suspends until the IO task returns, after first running PremiumStatusLambda on the main
         * dispatcher.
         */
        @JvmStatic
        suspend fun verifyPurchase(model: PremiumPlansViewModel, purchase: Purchase, billingClient: BillingClientImpl) {
            AppLogger.withContext(Dispatchers.Main, PremiumStatusLambda(model, null))
            val json = JSONObject(purchase.originalJson)
            // optString prefers "token" and falls back to "purchaseToken". For example, JSON
            // holding only purchaseToken "abc" yields "abc".
            val token = json.optString("token", json.optString("purchaseToken"))
            if (token == null) {
                throw IllegalArgumentException("Purchase token must be set")
            }
            val params = ConsumeParams.newBuilder().setPurchaseToken(token).build()
            withContext(Dispatchers.IO) { billingClient.premiumPurchaseTask(params, model) }
        }
    }

    /**
     * Cancelling before relaunching keeps purchaseJob pointing at the newest premiumPlansLoader
     * run.
     */
    fun restorePurchases() {
        val job = purchaseJob
        if (job != null) {
            AppLogger.cancel(job)
        }
        purchaseJob = viewModelScope.launch { premiumPlansLoader(this@PremiumPlansViewModel) }
    }

    /**
     * Ends the trial grant the way a purchase ends: the paid-plan flag goes on and the plan state
     * is reloaded.
     */
    fun finishPurchase() {
        // The flag is set before the reload is launched, so the reload already runs with it on.
        ThemeSettings.darkModeEnabled = true
        restorePurchases()
    }

    fun handleEvent(event: PremiumPlansScreenEvent) {
        // StartTrial's job is not stored, so neither restorePurchases nor another StartTrial
        // cancels it. RequestPlanData launches a reload and then sets canPurchase back to true.
        when (event) {
            is PremiumPlansScreenEvent.StartTrial -> viewModelScope.launch { premiumLoadJob() }
            is PremiumPlansScreenEvent.ResultDismissed -> errorState.value = PaymentPending
            is PremiumPlansScreenEvent.RequestPlanData -> restorePurchases().also { canPurchase = true }
            is PremiumPlansScreenEvent.SelectPlan -> plansState.value = event.plan
        }
    }
}
