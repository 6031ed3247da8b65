package app.coroutines2

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import com.android.billingclient.api.ProxyBillingActivity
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

suspend fun launchBillingFlow(viewModel: PremiumPlansViewModel, activity: Activity) {
    // Without plan state the id "plan_none" is queried. Unless a product has that id, nothing
    // matches and the fallback path runs.
    val planId = viewModel.plansStateView.value?.planId ?: "plan_none"
    val queryParams = a5.e_2(null as a3.c_2?).run {
        val products = listOf(
                q2.n_2(0).run {
                    a = planId
                    b = "inapp"
                    q2.o_2(this)
                }
        )
        if (products.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }

        HashSet<String>().let { set ->
            for (product in products) {
                // Products of type "play_pass_subs" are exempt. The set collapses repeats, so two
                // "inapp" entries pass while "inapp" plus "subs" throws.
                if ("play_pass_subs" != product.b) {
                    set.add(product.b)
                }
            }
            if (set.size > 1) throw IllegalArgumentException("All products should be of the same product type.")
        }

        b = zzu.zzj(products)
        q2.p_2(this)
    }

    // Query the details of the selected plan; the listener completes the deferred result.
    val billingClient = viewModel.googlePlayBillingClient
    // The listener completes this deferred. Each branch below that starts no query calls it
    // directly with an empty list, so the await further down does not wait on a query that never
    // ran.
    val deferred = CompletableDeferred<q2.m_2>()
    val listener = n2.f_2(deferred, 15)
    // Each early outcome passes its result to f.l and then to the listener with an empty list.
    // Readiness is checked before ProductDetails support.
    if (!billingClient.a()) {
        val billingResult = q2.r_2.g
        billingClient.f.l(e5.g_2.Z(2, 7, billingResult))
        listener.o(billingResult, ArrayList<q2.l_2>())
    } else if (!billingClient.p) {
        zzb.zzj("BillingClient", "Querying product details is not supported.")
        val billingResult = q2.r_2.l
        billingClient.f.l(e5.g_2.Z(20, 7, billingResult))
        listener.o(billingResult, ArrayList<q2.l_2>())
    } else if (billingClient.e(
                    q2.u_2(billingClient, queryParams, listener, 0),
                    30000L,
                    androidx.appcompat.widget.j_2(billingClient, listener, 9),
                    billingClient.b()
            ) == null
    ) {
        // A null return means the query was not started. The reported result depends on client
        // state a: 0 and 3 map to g, and any other value maps to e.
        val billingResult = if (billingClient.a != 0 && billingClient.a != 3) {
            q2.r_2.e
        } else {
            q2.r_2.g
        }
        billingClient.f.l(e5.g_2.Z(25, 7, billingResult))
        listener.o(billingResult, ArrayList<q2.l_2>())
    }
    val result = deferred.await()
    val productDetailsList = result.b

    // A null list leads to the unknown-error handler, and a list without the plan leads to the
    // fallback. Both run on the main dispatcher.
    if (productDetailsList != null) {
        val matchingProductDetails = productDetailsList.filter { it.c == planId }
        if (matchingProductDetails.isEmpty()) {
            withContext(Dispatchers.Main) {
                premiumFallbackCoroutine(viewModel)
            }
        } else {
            // Build the purchase parameters for the matching product and start the purchase flow.
            val productDetailsParamsList = ArrayList(listOf(androidx.appcompat.widget.b0_2(null as a3.c_2?).run {
                // Only the first detail with the plan id is bought; further matches are ignored.
                val productDetails = matchingProductDetails[0]
                b = productDetails
                // If a() is null, c keeps its initial value when it is checked below.
                if (productDetails.a() != null) {
                    Objects.requireNonNull(productDetails.a())
                    c = productDetails.a()!!.a
                }
                zzm.zzc(b, "ProductDetails is required for constructing ProductDetailsParams.")
                zzm.zzc(c, "offerToken is required for constructing ProductDetailsParams.")
                q2.c_2(this)
            }))

            val hasProductDetails = !productDetailsParamsList.isEmpty()
            if (!hasProductDetails) {
                throw IllegalArgumentException("Details of the products must be provided.")
            }
            val firstParams = productDetailsParamsList[0]
            for (i in 0 until productDetailsParamsList.size) {
                val productDetailsParams = productDetailsParamsList[i]
                if (productDetailsParams == null) {
                    throw IllegalArgumentException("ProductDetailsParams cannot be null.")
                }
                if (i != 0) {
                    val productDetails = productDetailsParams.a
                    // Index 0 is the reference, and a later entry must share its type unless it is
                    // "play_pass_subs". With the single entry built above, the loop only checks
                    // for null.
                    if (productDetails.d != firstParams.a.d && productDetails.d != "play_pass_subs") {
                        throw IllegalArgumentException("All products should have same ProductType.")
                    }
                }
            }
            val packageName = firstParams.a.b.optString("packageName")
            for (productDetailsParams in productDetailsParamsList) {
                // The check is skipped if either the first or the current entry is
                // "play_pass_subs". The first entry is compared with itself and always passes.
                if (firstParams.a.d != "play_pass_subs" && productDetailsParams.a.d != "play_pass_subs"
                        && packageName != productDetailsParams.a.b.optString("packageName")) {
                    throw IllegalArgumentException("All products must have the same package name.")
                }
            }

            val params = q2.d_2().apply {
                // This is true only when the first product has a non-empty package name. It counts
                // as an extra parameter below, so a client with k false rejects the purchase.
                a = hasProductDetails && !productDetailsParamsList[0].a.b.optString("packageName").isEmpty()
                b = null
                c = null

                val oldSkuPurchaseInfoGiven = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null))
                val externalTransactionIdGiven = !TextUtils.isEmpty(null)
                if (oldSkuPurchaseInfoGiven && externalTransactionIdGiven) {
                    throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
                }
                d = androidx.activity.result.j_2(null).run {
                    c = null
                    a = 0
                    b = 0
                    d = null
                    this
                }
                f = ArrayList<Any?>()
                g = false
                e = zzu.zzj(productDetailsParamsList)
            }

            val billingClient = viewModel.googlePlayBillingClient
            val responseCode: q2.f_2 = run launch@{
                if (!billingClient.a()) {
                    val billingResult = q2.r_2.g
                    billingClient.f.l(e5.g_2.Z(2, 2, billingResult))
                    billingClient.c(billingResult)
                    return@launch billingResult
                }
                val skuDetailsParamsList = ArrayList<Any?>()
                skuDetailsParamsList.addAll(params.f)
                val flowProductDetailsParams = params.e
                // params.f is the empty list set above, so skuDetailsParamsList is empty here and
                // the ProductDetails branch further down builds the request.
                a3.c_2.u(zzz.zza(skuDetailsParamsList, null))
                val productDetailsParams = zzz.zza(flowProductDetailsParams, null) as q2.c_2
                val productDetails = productDetailsParams.a
                val sku = productDetails.c
                val skuType = productDetails.d

                // Capability checks run in this order, and the first failure is returned:
                // subscriptions (i), extra parameters (k), multi-item (o), then ProductDetails
                // (p).
                if (skuType == "subs" && !billingClient.i) {
                    zzb.zzj("BillingClient", "Current client doesn't support subscriptions.")
                    val billingResult = q2.r_2.i
                    billingClient.f.l(e5.g_2.Z(9, 2, billingResult))
                    billingClient.c(billingResult)
                    return@launch billingResult
                }
                val hasExtraParams =
                        params.b != null || params.c != null || params.d.d != null || params.d.a != 0 || params.d.b != 0
                                || params.a || params.g
                if (hasExtraParams && !billingClient.k) {
                    zzb.zzj("BillingClient", "Current client doesn't support extra params for buy intent.")
                    val billingResult = q2.r_2.d
                    billingClient.f.l(e5.g_2.Z(18, 2, billingResult))
                    billingClient.c(billingResult)
                    return@launch billingResult
                }
                if (skuDetailsParamsList.size > 1 && !billingClient.o) {
                    zzb.zzj("BillingClient", "Current client doesn't support multi-item purchases.")
                    val billingResult = q2.r_2.j
                    billingClient.f.l(e5.g_2.Z(19, 2, billingResult))
                    billingClient.c(billingResult)
                    return@launch billingResult
                }
                if (!flowProductDetailsParams.isEmpty() && !billingClient.p) {
                    zzb.zzj("BillingClient", "Current client doesn't support purchases with ProductDetails.")
                    val billingResult = q2.r_2.l
                    billingClient.f.l(e5.g_2.Z(20, 2, billingResult))
                    billingClient.c(billingResult)
                    return@launch billingResult
                }

                val handler = billingClient.c
                val future: Future<*>
                if (billingClient.k) {
                    val enablePendingPurchases = billingClient.l
                    val enableAlternativeBilling = billingClient.r
                    val extraParams = Bundle()
                    extraParams.putString("playBillingLibraryVersion", billingClient.b)
                    val subscriptionUpdateParams = params.d
                    val prorationMode = subscriptionUpdateParams.b
                    // b takes precedence over a, and 0 means unset. With b = 0 and a = 0 as built
                    // above, no prorationMode key is added.
                    if (prorationMode != 0) {
                        extraParams.putInt("prorationMode", prorationMode)
                    } else if (subscriptionUpdateParams.a != 0) {
                        extraParams.putInt("prorationMode", subscriptionUpdateParams.a)
                    }
                    if (!TextUtils.isEmpty(params.b)) {
                        extraParams.putString("accountId", params.b)
                    }
                    if (!TextUtils.isEmpty(params.c)) {
                        extraParams.putString("obfuscatedProfileId", params.c)
                    }
                    if (params.g) {
                        extraParams.putBoolean("isOfferPersonalizedByDeveloper", true)
                    }
                    // The builder leaves these optional values unset, so the checks on null never pass.
                    if (!TextUtils.isEmpty(null)) {
                        extraParams.putStringArrayList("skusToReplace", ArrayList(Arrays.asList(*arrayOf<String?>(null))))
                    }
                    if (!TextUtils.isEmpty(params.d.c as String?)) {
                        extraParams.putString("oldSkuPurchaseToken", params.d.c as String?)
                    }
                    if (!TextUtils.isEmpty(null)) {
                        extraParams.putString("oldSkuPurchaseId", null)
                    }
                    if (!TextUtils.isEmpty(params.d.d as String?)) {
                        extraParams.putString("originalExternalTransactionId", params.d.d as String?)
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
                            a3.c_2.u(iterator.next())
                            throw NullPointerException()
                        }
                        if (!skuDetailsTokens.isEmpty()) {
                            extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                        }
                        if (skuDetailsParamsList.size > 1) {
                            val additionalSkus = ArrayList<String>(skuDetailsParamsList.size - 1)
                            val additionalSkuTypes = ArrayList<String>(skuDetailsParamsList.size - 1)
                            if (1 < skuDetailsParamsList.size) {
                                a3.c_2.u(skuDetailsParamsList[1])
                                throw NullPointerException()
                            }
                            extraParams.putStringArrayList("additionalSkus", additionalSkus)
                            extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                        }
                    } else {
                        val additionalSkus = ArrayList<String>(flowProductDetailsParams.size - 1)
                        val additionalSkuTypes = ArrayList<String>(flowProductDetailsParams.size - 1)
                        val skuDetailsTokens = ArrayList<String>()
                        val skuWithOfferIds = ArrayList<String>()
                        val serializedDocumentDocIds = ArrayList<String>()

                        for (i in 0 until flowProductDetailsParams.size) {
                            val currentProductDetails = flowProductDetailsParams[i] as q2.c_2
                            // Tokens and doc ids are added only when non-empty, so those lists may
                            // be shorter than the product list. The offer token list has exactly
                            // one entry per product.
                            val productDetailsToken = currentProductDetails.a.f
                            if (!productDetailsToken.isEmpty()) {
                                skuDetailsTokens.add(productDetailsToken)
                            }
                            skuWithOfferIds.add(currentProductDetails.b)
                            val serializedDocId = currentProductDetails.a.g
                            if (!TextUtils.isEmpty(serializedDocId)) {
                                serializedDocumentDocIds.add(serializedDocId)
                            }

                            // Index 0 is the primary item sent as sku. Only later items go to
                            // additionalSkus, so a single product leaves both lists empty and
                            // unset.
                            if (i > 0) {
                                additionalSkus.add((flowProductDetailsParams[i] as q2.c_2).a.c)
                                additionalSkuTypes.add((flowProductDetailsParams[i] as q2.c_2).a.d)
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
                    // with m false stops here.
                    if (extraParams.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.m) {
                        val billingResult = q2.r_2.k
                        billingClient.f.l(e5.g_2.Z(21, 2, billingResult))
                        billingClient.c(billingResult)
                        return@launch billingResult
                    }

                    val hasSkuPackageName: Boolean
                    // A non-empty package name selects API version 15 below when n is set and
                    // version 17 does not apply.
                    if (!TextUtils.isEmpty(productDetails.b.optString("packageName"))) {
                        extraParams.putString("skuPackageName", productDetails.b.optString("packageName"))
                        hasSkuPackageName = true
                    } else {
                        hasSkuPackageName = false
                    }
                    if (!TextUtils.isEmpty(null)) {
                        extraParams.putString("accountName", null)
                    }

                    val intent = activity.intent
                    if (intent == null) {
                        zzb.zzj("BillingClient", "Activity's intent is null.")
                    } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                        val proxyPackage = intent.getStringExtra("PROXY_PACKAGE")
                        extraParams.putString("proxyPackage", proxyPackage)
                        try {
                            extraParams.putString(
                                    "proxyPackageVersion",
                                    billingClient.e.packageManager.getPackageInfo(proxyPackage!!, 0).versionName
                            )
                        } catch (e: PackageManager.NameNotFoundException) {
                            extraParams.putString("proxyPackageVersion", "package not found")
                        }
                    }

                    // The first match wins: 17 when p is set and product details exist, then 15,
                    // then 9, else 6. With p set and one product the result is 17, whatever n and
                    // l are.
                    val apiVersion = if (billingClient.p && !flowProductDetailsParams.isEmpty()) {
                        17
                    } else if (billingClient.n && hasSkuPackageName) {
                        15
                    } else if (billingClient.l) {
                        9
                    } else {
                        6
                    }
                    future = billingClient.e(
                            q2.v_2(billingClient, apiVersion, sku, skuType, params, extraParams),
                            5000L,
                            null,
                            handler
                    )
                } else {
                    // Without k, only sku and type are sent, with no extra bundle.
                    future = billingClient.e(q2.u_2(billingClient, sku, skuType, 2), 5000L, null, handler)
                }

                try {
                    // This waits at most 5000 ms for the bundle. A timeout and a cancellation both
                    // yield h; any other exception yields g.
                    val bundle = future.get(5000L, TimeUnit.MILLISECONDS) as Bundle
                    val responseCode1 = zzb.zzb(bundle, "BillingClient")
                    val debugMessage = zzb.zzf(bundle, "BillingClient")
                    // A non-zero code from the bundle is returned as is, with its debug message,
                    // and no activity is started.
                    if (responseCode1 != 0) {
                        zzb.zzj("BillingClient", "Unable to buy item, Error response code: $responseCode1")
                        val billingResult = q2.f_2()
                        billingResult.a = responseCode1
                        billingResult.b = debugMessage
                        billingClient.f.l(e5.g_2.Z(3, 2, billingResult))
                        billingClient.c(billingResult)
                        return@launch billingResult
                    }
                    // On success the BUY_INTENT pending intent is handed to ProxyBillingActivity,
                    // started from the caller's activity, and f is returned.
                    val intent = Intent(activity, ProxyBillingActivity::class.java)
                    intent.putExtra("BUY_INTENT", bundle.getParcelable<PendingIntent>("BUY_INTENT"))
                    activity.startActivity(intent)
                } catch (e: TimeoutException) {
                    zzb.zzk("BillingClient", "Time out while launching billing flow. Try to reconnect", e)
                    val billingResult = q2.r_2.h
                    billingClient.f.l(e5.g_2.Z(4, 2, billingResult))
                    billingClient.c(billingResult)
                    return@launch billingResult
                } catch (e: CancellationException) {
                    zzb.zzk("BillingClient", "Time out while launching billing flow. Try to reconnect", e)
                    val billingResult = q2.r_2.h
                    billingClient.f.l(e5.g_2.Z(4, 2, billingResult))
                    billingClient.c(billingResult)
                    return@launch billingResult
                } catch (e: Exception) {
                    zzb.zzk("BillingClient", "Exception while launching billing flow. Try to reconnect", e)
                    val billingResult = q2.r_2.g
                    billingClient.f.l(e5.g_2.Z(5, 2, billingResult))
                    billingClient.c(billingResult)
                    return@launch billingResult
                }
                q2.r_2.f
            }
        }
    } else {
        withContext(Dispatchers.Main) {
            premiumUnknownError(viewModel)
        }
    }
}
