package app.ads

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Runs when the rewarded-interstitial fallback fails to load too, so no ad can give the credit:
 * [onAdUnavailable] when the device is online (the board's "ad loading failed" dialog), otherwise
 * [onOffline] (its "internet unavailable" dialog).
 */
class RewardedInterstitialAction(
    private val context: Context,
    private val onAdUnavailable: () -> Unit,
    private val onOffline: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = connectivity?.getNetworkCapabilities(connectivity.activeNetwork)
        if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) onAdUnavailable()
        else onOffline()
    }
}
