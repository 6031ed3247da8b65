package app.ads

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd

/**
 * Runs when the rewarded ad fails to load: loads a rewarded interstitial instead and shows it at
 * once; closing it runs [onAdDismissed] (the credit, as for the rewarded ad). If that load fails
 * too, RewardedInterstitialAction runs [onAdUnavailable] or [onOffline].
 */
class AdLoaderHelper(
    private val context: Context,
    private val onAdDismissed: () -> Unit,
    private val onAdUnavailable: () -> Unit,
    private val onOffline: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        RewardedInterstitialAd.load(
            context,
            "YOUR_REWARDED_INTERSTITIAL_AD_UNIT_ID",
            AdRequest.Builder().build(),
            RewardedInterstitialLoadCallback(
                context,
                "RewardedInterstitialAd",
                RewardedInterstitialAction(context, onAdUnavailable, onOffline),
                AdConfig.nullActivityAction,
                onAdDismissed,
                AdConfig.failedToShowAction,
                null,
                true
            )
        )
    }
}
