// Stand-in for Google Play Billing: the library's internal helpers that the app's copies of its
// code call, under the library's own names (logging, bundle reading, preconditions, lists, the
// API success event).
package com.google.android.gms.internal.play_billing

import android.os.Bundle
import android.util.Log
import com.android.billingclient.api.BillingClient

object zzb {
    @JvmStatic fun zzi(tag: String, message: String) { Log.v(tag, message) }
    @JvmStatic fun zzj(tag: String, message: String) { Log.w(tag, message) }
    @JvmStatic fun zzk(tag: String, message: String, error: Throwable) { Log.w(tag, message, error) }

    /** The response code a service bundle carries. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun zzb(bundle: Bundle, tag: String): Int = bundle.getInt("RESPONSE_CODE", BillingClient.BillingResponseCode.ERROR)

    /** The debug message a service bundle carries. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun zzf(bundle: Bundle, tag: String): String = bundle.getString("DEBUG_MESSAGE", "")
}

/** Preconditions. */
object zzm {
    @JvmStatic fun zzc(value: Any?, message: String): Any = value ?: throw NullPointerException(message)
}

/** Immutable list copies. */
object zzu {
    @JvmStatic fun <E> zzj(elements: Collection<E>): List<E> = elements.toList()
}

/** First element or a default. */
object zzz {
    @JvmStatic fun <T> zza(elements: Iterable<T>, defaultValue: T?): T? = elements.firstOrNull() ?: defaultValue
}

/** Builder of an API success event for one operation. */
class zzfe {
    private var operation = 0

    fun zzj(operation: Int) = apply { this.operation = operation }

    fun zzc() = zzff(operation)
}

class zzff(private val operation: Int) {

    override fun toString() = "operation=$operation"

    companion object {
        @JvmStatic fun zzv() = zzfe()
    }
}
