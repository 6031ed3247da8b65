package com.valdaza.ui.feature.viewmodels

import purchases.PurchaseUpdateListener

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import coroutines.ActivityUtil
import coroutines.Dispatchers
import coroutines.Job

import com.android.billingclient.api.Purchase

import uistate.PaymentPending
import uistate.PaymentSucceeded

import dispatch.DispatcherHolder

import events.LoadPlansEvent
import events.PurchaseSucceededEvent
import events.RestorePurchasesEvent
import events.SelectPlanEvent

import app.main.AppLogger
import app.main.Failure

import app.coroutines2.PremiumLoadJob
import app.coroutines2.PremiumPlansLoader
import app.coroutines2.PremiumStatusLambda
import app.coroutines2.PremiumPurchaseTask

import app.game.AppSharedPrefUseCases

import kotlin.jvm.internal.i_2

import billing.BillingClientImpl
import billing.BillingResult
import billing.Marker

import plans.MonthlyPlanInfo

class PremiumPlansViewModel(
    val appSharedPrefUseCases: AppSharedPrefUseCases
) : ViewModel() {

    var purchaseJob: Job? = null

    var billingRetries = 0

    var billingClient: BillingClientImpl? = null
    var billingListener: PurchaseUpdateListener? = null

    val purchaseResultState = MutableLiveData<Any?>(null)
    val purchaseResultStateView: MutableLiveData<Any?> = purchaseResultState

    /**
     * The monthly plan is the initial selection until a SelectPlanEvent replaces it.
     */
    val plansState = MutableLiveData<Any>(MonthlyPlanInfo)
    val plansStateView: MutableLiveData<Any> = plansState

    val isBusyState = MutableLiveData(false)
    val isBusyStateView: MutableLiveData<Boolean> = isBusyState

    var canPurchase = true

    val errorState = MutableLiveData<Any?>(null)
    val errorStateView: MutableLiveData<Any?> = errorState

    companion object {

        @JvmStatic
        fun reportBillingError(model: PremiumPlansViewModel, result: BillingResult) {
            val errorState = model.errorState
            when (result.responseCode) {
                -2 -> errorState.h(PaymentPending(Failure("It appears that billing isn't supported. Try to update Google Play Store app.")))
                -1 -> errorState.h(PaymentPending(Failure("Google Play Billing service is disconnected. Try again later.")))
                12 -> errorState.h(PaymentPending(Failure("Network error has occurred. Try again later.")))
                1 -> errorState.h(PaymentPending(Failure("Payment is manually cancelled by you.")))
                2 -> errorState.h(PaymentPending(Failure("Google Play Billing service is unavailable. Try again later.")))
                3 -> errorState.h(PaymentPending(Failure("Billing is unavailable. Make sure you've installed a Google Play.")))
                4 -> errorState.h(PaymentPending(Failure("Requested item is unavailable right now. Try again later.")))
                5 -> errorState.h(PaymentPending(Failure("Unable to proceed as error is on developer side. No action needed by your side.")))
                else -> errorState.h(PaymentPending(Failure("Unknown error has occurred. Try again later.")))
            }
        }

        @JvmStatic
        suspend fun verifyPurchase(model: PremiumPlansViewModel, purchase: Purchase, billingClient: BillingClientImpl) {
            // PremiumStatusLambda runs on the main dispatcher before the token is read, so it has
            // already run even if the token check below throws.
            AppLogger.withContext(DispatcherHolder.main, PremiumStatusLambda(model, null))
            val json = purchase.c
            // Reads "token", falling back to "purchaseToken" when the first key is absent.
            val token = json.optString("token", json.optString("purchaseToken"))
            if (token == null) {
                throw IllegalArgumentException("Purchase token must be set")
            }
            val params = Marker(0)
            params.purchaseToken = token
            // The params carrying the token go to PremiumPurchaseTask on the io dispatcher,
            // together with the client and this model.
            AppLogger.withContext(Dispatchers.io, PremiumPurchaseTask(billingClient, params, model, null))
        }
    }

    /**
     * Any earlier restore is cancelled, so purchaseJob tracks only the latest loader.
     */
    fun restorePurchases() {
        val job = purchaseJob
        if (job != null) {
            AppLogger.cancel(job)
        }
        purchaseJob = AppLogger.launch(ActivityUtil.scopeOf(this), null, PremiumPlansLoader(this, null), 3)
    }

    fun handleEvent(event: i_2) {
        when (event) {
            is LoadPlansEvent -> AppLogger.launch(ActivityUtil.scopeOf(this), null, PremiumLoadJob(this, null), 3)
            is PurchaseSucceededEvent -> errorState.h(PaymentSucceeded)
            is RestorePurchasesEvent -> restorePurchases().also { canPurchase = true }
            is SelectPlanEvent -> plansState.h(event.plan)
        }
    }
}
