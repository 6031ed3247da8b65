/*
 * Runs a one-time purchase of the plan chosen in viewModel, in two suspending stages. First it
 * builds a single-product query, hands a listener to the billing client and awaits a
 * CompletableDeferred that the listener completes. The query result leads to a fallback, an
 * unknown-error report, or the purchase stage. The purchase stage rebuilds BillingFlowParams,
 * checks client capabilities in a fixed order, fills an extras Bundle, picks an API version and
 * waits for a buy intent, which it starts through ProxyBillingActivity. Failures go to
 * eventHolder.logFailure, then to the listener with an empty list in the first stage or to
 * notifyPurchasesUpdated in the second.
 */
package app.coroutines2

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import analytics.BillingAnalytics
import app.main.AppLogger
import billing.BillingResultCodes
import billing.BuyIntentRequest
import billing.ProductDetailsQuery
import billing.ProductDetailsQueryTimeout
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.QueryProductDetailsParams
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzm
import com.google.android.gms.internal.play_billing.zzu
import com.google.android.gms.internal.play_billing.zzz
import com.valdaza.ui.feature.viewmodels.PremiumPlansViewModel
import java.util.ArrayList
import java.util.Arrays
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Needs a non-null viewModel.billingClient, which both stages read with !!. The argument checks
 * below throw IllegalArgumentException to the caller instead of reporting a BillingResult.
 */
suspend fun launchBillingFlow(viewModel: PremiumPlansViewModel, activity: Activity) {
    // With no plan state, the query asks for the id "plan_none". Unless a product with that exact
    // id comes back, the match filter below is empty and the fallback runs.
    val planId = viewModel.plansStateView.value?.planId ?: "plan_none"
    val queryParams = QueryProductDetailsParams.newBuilder().run {
        // The list always holds exactly one product, so it is never empty and the type set below
        // has size 1, for example {"inapp"}.
        val products = listOf(
                QueryProductDetailsParams.Product.newBuilder().run {
                    productId = planId
                    productType = "inapp"
                    build()
                }
        )
        if (products.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }

        // All types other than "play_pass_subs" must agree. ["inapp", "play_pass_subs"] gives the
        // set {"inapp"} and passes, while ["inapp", "subs"] gives two entries and throws.
        HashSet<String>().let { set ->
            for (product in products) {
                if ("play_pass_subs" != product.productType) {
                    set.add(product.productType)
                }
            }
            if (set.size > 1) throw IllegalArgumentException("All products should be of the same product type.")
        }

        productList = zzu.zzj(products)
        build()
    }

    // Query the details of the selected plan; the listener completes the deferred result.
    val billingClient = viewModel.billingClient!!
    // The deferred is completed by whichever path calls the listener first: one of the early
    // branches below, or whatever calls the listener it hands to ProductDetailsQuery and
    // ProductDetailsQueryTimeout. CompletableDeferred.complete ignores any later call.
    val deferred = CompletableDeferred<ProductDetailsResult>()
    val listener = ProductDetailsResponseListener { billingResult, list -> deferred.complete(ProductDetailsResult(billingResult, list)) }
    // Each early outcome passes its result to eventHolder.logFailure and then to the listener with
    // an empty list.
    // Readiness is checked before ProductDetails support.
    if (!billingClient.isReady()) {
        val billingResult = BillingResultCodes.serviceDisconnected
        // The second buildEvent argument is 7 throughout this query stage and 2 throughout the
        // purchase stage; the first argument differs for each failure.
        billingClient.eventHolder.logFailure(BillingAnalytics.buildEvent(2, 7, billingResult))
        listener.onProductDetailsResponse(billingResult, ArrayList())
    } else if (!billingClient.productDetailsSupported) {
        zzb.zzj("BillingClient", "Querying product details is not supported.")
        val billingResult = BillingResultCodes.productDetailsNotSupported
        billingClient.eventHolder.logFailure(BillingAnalytics.buildEvent(20, 7, billingResult))
        listener.onProductDetailsResponse(billingResult, ArrayList())
    } else if (billingClient.executeAsync(
                    ProductDetailsQuery(billingClient, queryParams, listener),
                    30000L,
                    ProductDetailsQueryTimeout(billingClient, listener),
                    billingClient.callbackHandler()
            ) == null
    ) {
        // A null return means the query was not started. The reported result depends on client
        // state: 0 and 3 map to serviceDisconnected, and any other value maps to internalError.
        val billingResult = if (billingClient.state != 0 && billingClient.state != 3) {
            BillingResultCodes.internalError
        } else {
            BillingResultCodes.serviceDisconnected
        }
        billingClient.eventHolder.logFailure(BillingAnalytics.buildEvent(25, 7, billingResult))
        listener.onProductDetailsResponse(billingResult, ArrayList())
    }
    // After an early branch the deferred is already complete, so await returns at once with an
    // empty, non-null list. Otherwise this suspends until the listener passed along with the 30000
    // ms timeout is called.
    val result = deferred.await()
    val productDetailsList = result.productDetailsList

    // The empty list from every early failure is not null, so it reaches the filter and then the
    // fallback. Only a null list leads to PremiumUnknownError at the end.
    if (productDetailsList != null) {
        // Only products whose id equals planId count. If several match, only the first one is
        // bought.
        val matchingProductDetails = productDetailsList.filter { it.productId == planId }
        if (matchingProductDetails.isEmpty()) {
            withContext(Dispatchers.Main) {
                premiumFallbackCoroutine(viewModel)
            }
        } else {
            // Build the purchase parameters for the matching product and start the purchase flow.
            val productDetailsParamsList = ArrayList(listOf(BillingFlowParams.ProductDetailsParams.newBuilder().run {
                val productDetails = matchingProductDetails[0]
                this.productDetails = productDetails
                // Without one-time offer details, offerToken keeps its initial value when it is
                // checked below.
                if (productDetails.oneTimePurchaseOfferDetails != null) {
                    Objects.requireNonNull(productDetails.oneTimePurchaseOfferDetails)
                    offerToken = productDetails.oneTimePurchaseOfferDetails!!.offerToken
                }
                zzm.zzc(this.productDetails, "ProductDetails is required for constructing ProductDetailsParams.")
                zzm.zzc(offerToken, "offerToken is required for constructing ProductDetailsParams.")
                build()
            }))

            // The list built above always has one element, so this is true and the check below
            // never throws in this flow.
            val hasProductDetails = !productDetailsParamsList.isEmpty()
            if (!hasProductDetails) {
                throw IllegalArgumentException("Details of the products must be provided.")
            }
            val firstParams = productDetailsParamsList[0]
            // Index 0 is the reference: each later entry must share its product type unless that
            // entry is "play_pass_subs".
            for (i in 0 until productDetailsParamsList.size) {
                val productDetailsParams = productDetailsParamsList[i]
                if (productDetailsParams == null) {
                    throw IllegalArgumentException("ProductDetailsParams cannot be null.")
                }
                if (i != 0) {
                    val productDetails = productDetailsParams.productDetails
                    if (productDetails.productType != firstParams.productDetails.productType && productDetails.productType != "play_pass_subs") {
                        throw IllegalArgumentException("All products should have same ProductType.")
                    }
                }
            }
            // JSONObject.optString returns an empty string when the key is absent, so products
            // without a package name compare equal to each other.
            val packageName = firstParams.productDetails.parsedJson.optString("packageName")
            for (productDetailsParams in productDetailsParamsList) {
                // The package check is skipped when either the first or the current product is
                // "play_pass_subs". With one product the current entry is the first, so the names
                // always match.
                if (firstParams.productDetails.productType != "play_pass_subs" && productDetailsParams.productDetails.productType != "play_pass_subs"
                        && packageName != productDetailsParams.productDetails.parsedJson.optString("packageName")) {
                    throw IllegalArgumentException("All products must have the same package name.")
                }
            }

            val params = BillingFlowParams().apply {
                // This is true only when the first product has a non-empty package name. It counts
                // as an extra parameter below, so a client without extraParamsSupported rejects the
                // purchase.
                hasPackageName = hasProductDetails && !productDetailsParamsList[0].productDetails.parsedJson.optString("packageName").isEmpty()
                obfuscatedAccountId = null
                obfuscatedProfileId = null

                // TextUtils.isEmpty(null) is true, so both flags are false and the check that
                // forbids giving both never throws.
                val oldSkuPurchaseInfoGiven = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null))
                val externalTransactionIdGiven = !TextUtils.isEmpty(null)
                if (oldSkuPurchaseInfoGiven && externalTransactionIdGiven) {
                    throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
                }
                // Every replacement value is null or 0, so none of them adds a key to the extras
                // Bundle or counts toward hasExtraParams.
                subscriptionUpdateParams = BillingFlowParams.SubscriptionUpdateParams().run {
                    oldPurchaseToken = null
                    replaceProrationMode = 0
                    replacementMode = 0
                    originalExternalTransactionId = null
                    this
                }
                skuDetailsList = ArrayList<Any?>()
                isOfferPersonalized = false
                // This receives the single ProductDetailsParams built above; the purchase stage
                // reads it back as flowProductDetailsParams.
                this.productDetailsParamsList = zzu.zzj(productDetailsParamsList)
            }

            val billingClient = viewModel.billingClient!!
            // Each failure leaves this labelled block through return@launch with its
            // BillingResult, after logging and notifyPurchasesUpdated. Reaching the end yields ok.
            val responseCode: BillingResult = run launch@{
                // Readiness is checked again here, after the product query has finished, and a
                // failure is reported through notifyPurchasesUpdated rather than the query
                // listener.
                if (!billingClient.isReady()) {
                    val billingResult = BillingResultCodes.serviceDisconnected
                    billingClient.eventHolder.logFailure(BillingAnalytics.buildEvent(2, 2, billingResult))
                    billingClient.notifyPurchasesUpdated(billingResult)
                    return@launch billingResult
                }
                val skuDetailsParamsList = ArrayList<Any?>()
                skuDetailsParamsList.addAll(params.skuDetailsList)
                val flowProductDetailsParams = params.productDetailsParamsList
                // params.skuDetailsList is the empty list set above, so skuDetailsParamsList is empty
                // here and the ProductDetails branch further down builds the request.
                zzz.zza(skuDetailsParamsList, null)
                val productDetailsParams = zzz.zza(flowProductDetailsParams, null) as BillingFlowParams.ProductDetailsParams
                val productDetails = productDetailsParams.productDetails
                // sku and skuType come from the first ProductDetailsParams entry and are passed to
                // BuyIntentRequest on both branches below.
                val sku = productDetails.productId
                val skuType = productDetails.productType

                // Capability checks run in this order, and the first failure is returned:
                // subscriptions, extra parameters, multi-item, then ProductDetails.
                if (skuType == "subs" && !billingClient.subscriptionsSupported) {
                    zzb.zzj("BillingClient", "Current client doesn't support subscriptions.")
                    val billingResult = BillingResultCodes.subscriptionsNotSupported
                    billingClient.eventHolder.logFailure(BillingAnalytics.buildEvent(9, 2, billingResult))
                    billingClient.notifyPurchasesUpdated(billingResult)
                    return@launch billingResult
                }
                // With the null and 0 values set when params was built, and isOfferPersonalized
                // false, only hasPackageName can make this true.
                val hasExtraParams =
                        params.obfuscatedAccountId != null || params.obfuscatedProfileId != null
                                || params.subscriptionUpdateParams.originalExternalTransactionId != null
                                || params.subscriptionUpdateParams.replaceProrationMode != 0
                                || params.subscriptionUpdateParams.replacementMode != 0
                                || params.hasPackageName || params.isOfferPersonalized
                if (hasExtraParams && !billingClient.extraParamsSupported) {
                    zzb.zzj("BillingClient", "Current client doesn't support extra params for buy intent.")
                    val billingResult = BillingResultCodes.extraParamsNotSupported
                    billingClient.eventHolder.logFailure(BillingAnalytics.buildEvent(18, 2, billingResult))
                    billingClient.notifyPurchasesUpdated(billingResult)
                    return@launch billingResult
                }
                if (skuDetailsParamsList.size > 1 && !billingClient.multiItemSupported) {
                    zzb.zzj("BillingClient", "Current client doesn't support multi-item purchases.")
                    val billingResult = BillingResultCodes.multiItemNotSupported
                    billingClient.eventHolder.logFailure(BillingAnalytics.buildEvent(19, 2, billingResult))
                    billingClient.notifyPurchasesUpdated(billingResult)
                    return@launch billingResult
                }
                // flowProductDetailsParams holds one entry here, so this check fails only when
                // productDetailsSupported is false.
                if (!flowProductDetailsParams.isEmpty() && !billingClient.productDetailsSupported) {
                    zzb.zzj("BillingClient", "Current client doesn't support purchases with ProductDetails.")
                    val billingResult = BillingResultCodes.productDetailsNotSupported
                    billingClient.eventHolder.logFailure(BillingAnalytics.buildEvent(20, 2, billingResult))
                    billingClient.notifyPurchasesUpdated(billingResult)
                    return@launch billingResult
                }

                // The buy-intent request runs with uiHandler, whereas the product query was given
                // callbackHandler.
                val handler = billingClient.uiHandler
                val future: Future<*>
                if (billingClient.extraParamsSupported) {
                    // Both flags are read once and become boolean extras only when set. The
                    // pending-purchases flag also selects API version 9 below when neither 17 nor
                    // 15 applies.
                    val enablePendingPurchases = billingClient.pendingPurchasesEnabled
                    val enableAlternativeBilling = billingClient.alternativeBillingEnabled
                    val extraParams = Bundle()
                    extraParams.putString("playBillingLibraryVersion", billingClient.billingLibraryVersion)
                    val subscriptionUpdateParams = params.subscriptionUpdateParams
                    val prorationMode = subscriptionUpdateParams.replacementMode
                    // replacementMode takes precedence over replaceProrationMode, and 0 means unset.
                    // With both 0 as built above, no prorationMode key is added.
                    if (prorationMode != 0) {
                        extraParams.putInt("prorationMode", prorationMode)
                    } else if (subscriptionUpdateParams.replaceProrationMode != 0) {
                        extraParams.putInt("prorationMode", subscriptionUpdateParams.replaceProrationMode)
                    }
                    if (!TextUtils.isEmpty(params.obfuscatedAccountId)) {
                        extraParams.putString("accountId", params.obfuscatedAccountId)
                    }
                    if (!TextUtils.isEmpty(params.obfuscatedProfileId)) {
                        extraParams.putString("obfuscatedProfileId", params.obfuscatedProfileId)
                    }
                    if (params.isOfferPersonalized) {
                        extraParams.putBoolean("isOfferPersonalizedByDeveloper", true)
                    }
                    // The builder leaves these optional values unset, so the checks on null never pass.
                    if (!TextUtils.isEmpty(null)) {
                        extraParams.putStringArrayList("skusToReplace", ArrayList(Arrays.asList(*arrayOf<String?>(null))))
                    }
                    if (!TextUtils.isEmpty(params.subscriptionUpdateParams.oldPurchaseToken)) {
                        extraParams.putString("oldSkuPurchaseToken", params.subscriptionUpdateParams.oldPurchaseToken)
                    }
                    if (!TextUtils.isEmpty(null)) {
                        extraParams.putString("oldSkuPurchaseId", null)
                    }
                    if (!TextUtils.isEmpty(params.subscriptionUpdateParams.originalExternalTransactionId)) {
                        extraParams.putString("originalExternalTransactionId", params.subscriptionUpdateParams.originalExternalTransactionId)
                    }
                    if (!TextUtils.isEmpty(null)) {
                        extraParams.putString("paymentsPurchaseParams", null)
                    }
                    if (enablePendingPurchases) {
                        extraParams.putBoolean("enablePendingPurchases", true)
                    }
                    if (enableAlternativeBilling) {
                        extraParams.putBoolean("enableAlternativeBilling", true)
                    }
                    if (!skuDetailsParamsList.isEmpty()) {
                        val skuDetailsTokens = ArrayList<String>()
                        ArrayList<String>()
                        ArrayList<String>()
                        ArrayList<String>()
                        ArrayList<String>()

                        val iterator = skuDetailsParamsList.iterator()
                        if (iterator.hasNext()) {
                            iterator.next()
                            throw NullPointerException()
                        }
                        if (!skuDetailsTokens.isEmpty()) {
                            extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                        }
                        if (skuDetailsParamsList.size > 1) {
                            val additionalSkus = ArrayList<String>(skuDetailsParamsList.size - 1)
                            val additionalSkuTypes = ArrayList<String>(skuDetailsParamsList.size - 1)
                            if (1 < skuDetailsParamsList.size) {
                                skuDetailsParamsList[1]
                                throw NullPointerException()
                            }
                            extraParams.putStringArrayList("additionalSkus", additionalSkus)
                            extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                        }
                    } else {
                        // The capacities are size - 1 because index 0 is the main sku. With one
                        // product both capacities are 0, both lists stay empty and the
                        // additionalSkus keys are left out.
                        val additionalSkus = ArrayList<String>(flowProductDetailsParams.size - 1)
                        val additionalSkuTypes = ArrayList<String>(flowProductDetailsParams.size - 1)
                        val skuDetailsTokens = ArrayList<String>()
                        val skuWithOfferIds = ArrayList<String>()
                        val serializedDocumentDocIds = ArrayList<String>()

                        // For one product this yields SKU_OFFER_ID_TOKEN_LIST = [its offerToken],
                        // plus its skuDetailsToken and serializedDocid only when they are
                        // non-empty.
                        for (i in 0 until flowProductDetailsParams.size) {
                            val currentProductDetails = flowProductDetailsParams[i]
                            val productDetailsToken = currentProductDetails.productDetails.skuDetailsToken
                            if (!productDetailsToken.isEmpty()) {
                                skuDetailsTokens.add(productDetailsToken)
                            }
                            skuWithOfferIds.add(currentProductDetails.offerToken)
                            val serializedDocId = currentProductDetails.productDetails.serializedDocid
                            if (!TextUtils.isEmpty(serializedDocId)) {
                                serializedDocumentDocIds.add(serializedDocId)
                            }

                            if (i > 0) {
                                additionalSkus.add(flowProductDetailsParams[i].productDetails.productId)
                                additionalSkuTypes.add(flowProductDetailsParams[i].productDetails.productType)
                            }
                        }
                        extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", skuWithOfferIds)
                        if (!skuDetailsTokens.isEmpty()) {
                            extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                        }
                        if (!serializedDocumentDocIds.isEmpty()) {
                            extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocumentDocIds)
                        }
                        if (!additionalSkus.isEmpty()) {
                            extraParams.putStringArrayList("additionalSkus", additionalSkus)
                            extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                        }
                    }

                    // The ProductDetails branch always adds SKU_OFFER_ID_TOKEN_LIST, so a client
                    // without offerTokenSupported stops here.
                    if (extraParams.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.offerTokenSupported) {
                        val billingResult = BillingResultCodes.offerTokenNotSupported
                        billingClient.eventHolder.logFailure(BillingAnalytics.buildEvent(21, 2, billingResult))
                        billingClient.notifyPurchasesUpdated(billingResult)
                        return@launch billingResult
                    }

                    val hasSkuPackageName: Boolean
                    // A non-empty package name selects API version 15 below when
                    // skuPackageNameSupported is set and version 17 does not apply.
                    if (!TextUtils.isEmpty(productDetails.parsedJson.optString("packageName"))) {
                        extraParams.putString("skuPackageName", productDetails.parsedJson.optString("packageName"))
                        hasSkuPackageName = true
                    } else {
                        hasSkuPackageName = false
                    }
                    if (!TextUtils.isEmpty(null)) {
                        extraParams.putString("accountName", null)
                    }

                    // The caller's activity intent can carry a PROXY_PACKAGE extra. If it does,
                    // the Bundle gets that package name and its installed versionName.
                    val intent = activity.intent
                    if (intent == null) {
                        zzb.zzj("BillingClient", "Activity's intent is null.")
                    } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                        val proxyPackage = intent.getStringExtra("PROXY_PACKAGE")
                        extraParams.putString("proxyPackage", proxyPackage)
                        try {
                            extraParams.putString(
                                    "proxyPackageVersion",
                                    billingClient.context.packageManager.getPackageInfo(proxyPackage!!, 0).versionName
                            )
                        } catch (e: PackageManager.NameNotFoundException) {
                            // getPackageInfo throws NameNotFoundException for a package that is
                            // not installed. The version is then recorded as "package not found"
                            // and the purchase goes on.
                            extraParams.putString("proxyPackageVersion", "package not found")
                        }
                    }

                    // The first match wins: 17 when productDetailsSupported is set and product
                    // details exist, then 15, then 9, else 6. With productDetailsSupported set and
                    // one product the result is 17, whatever the other two flags are.
                    val apiVersion = if (billingClient.productDetailsSupported && !flowProductDetailsParams.isEmpty()) {
                        17
                    } else if (billingClient.skuPackageNameSupported && hasSkuPackageName) {
                        15
                    } else if (billingClient.pendingPurchasesEnabled) {
                        9
                    } else {
                        6
                    }
                    // The request gets 5000 ms and no timeout callback; the future.get below
                    // applies its own 5000 ms limit on top.
                    future = billingClient.executeAsync(
                            BuyIntentRequest(billingClient, apiVersion, sku, skuType, params, extraParams),
                            5000L,
                            null,
                            handler
                    )
                } else {
                    // Without extraParamsSupported, only sku and type are sent, with no extra bundle.
                    future = billingClient.executeAsync(BuyIntentRequest(billingClient, sku, skuType), 5000L, null, handler)
                }

                try {
                    // This waits at most 5000 ms for the bundle. A timeout and a cancellation both
                    // yield serviceTimeout; any other exception yields serviceDisconnected.
                    val bundle = future.get(5000L, TimeUnit.MILLISECONDS) as Bundle
                    val responseCode1 = zzb.zzb(bundle, "BillingClient")
                    val debugMessage = zzb.zzf(bundle, "BillingClient")
                    // Any non-zero code in the returned Bundle fails the purchase. The code and
                    // the Bundle's debug message are copied into a new BillingResult, logged with
                    // event code 3 and passed to notifyPurchasesUpdated.
                    if (responseCode1 != 0) {
                        zzb.zzj("BillingClient", "Unable to buy item, Error response code: $responseCode1")
                        val billingResult = BillingResult()
                        billingResult.responseCode = responseCode1
                        billingResult.debugMessage = debugMessage
                        billingClient.eventHolder.logFailure(BillingAnalytics.buildEvent(3, 2, billingResult))
                        billingClient.notifyPurchasesUpdated(billingResult)
                        return@launch billingResult
                    }
                    // On success the BUY_INTENT pending intent is handed to ProxyBillingActivity,
                    // started from the caller's activity, and ok is returned.
                    val intent = Intent(activity, ProxyBillingActivity::class.java)
                    intent.putExtra("BUY_INTENT", bundle.getParcelable<PendingIntent>("BUY_INTENT"))
                    activity.startActivity(intent)
                } catch (e: TimeoutException) {
                    zzb.zzk("BillingClient", "Time out while launching billing flow. Try to reconnect", e)
                    val billingResult = BillingResultCodes.serviceTimeout
                    billingClient.eventHolder.logFailure(BillingAnalytics.buildEvent(4, 2, billingResult))
                    billingClient.notifyPurchasesUpdated(billingResult)
                    return@launch billingResult
                } catch (e: CancellationException) {
                    zzb.zzk("BillingClient", "Time out while launching billing flow. Try to reconnect", e)
                    val billingResult = BillingResultCodes.serviceTimeout
                    billingClient.eventHolder.logFailure(BillingAnalytics.buildEvent(4, 2, billingResult))
                    billingClient.notifyPurchasesUpdated(billingResult)
                    return@launch billingResult
                } catch (e: Exception) {
                    // Besides failures of the request itself, this catches an exception from
                    // casting the future's result to Bundle, such as a null result. These are
                    // reported as serviceDisconnected with event code 5.
                    zzb.zzk("BillingClient", "Exception while launching billing flow. Try to reconnect", e)
                    val billingResult = BillingResultCodes.serviceDisconnected
                    billingClient.eventHolder.logFailure(BillingAnalytics.buildEvent(5, 2, billingResult))
                    billingClient.notifyPurchasesUpdated(billingResult)
                    return@launch billingResult
                }
                // ok is produced only after startActivity has been called for
                // ProxyBillingActivity; it says the flow was launched.
                BillingResultCodes.ok
            }
        }
    } else {
        // A null product list, which none of the early branches produce, is reported as
        // PremiumUnknownError on the main dispatcher.
        AppLogger.withContext(Dispatchers.Main, PremiumUnknownError(viewModel, null))
    }
}
