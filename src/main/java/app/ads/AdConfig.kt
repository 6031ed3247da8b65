package app.ads

import android.content.Context
import app.main.AdLog
import core.ActivityUtil

/**
 * The ad outcomes shared by the ad flows, and the show of the interstitial AdLoadCallback stores.
 * Every outcome that ends an interstitial (load failed, no fill, no live activity, watched) sets
 * the load guard [AdHolder.defaultCallback] back to its start value, so the next interstitial may
 * load. InterstitialLoadLambda passes onLoadFailed, noFillAction, onWatched and onNoActivity as
 * the interstitial's onAdLoadFailed, onAdLoadFailedDueToNoFill, onAdWatched and onNullActivity;
 * each does what that role needs.
 */
object AdConfig {

    private const val TAG = "AdConfig"

    private fun endInterstitial(message: String) {
        AdLog.log(TAG, message)
        AdHolder.defaultCallback = AdDefaultActions.clearAction
    }

    @JvmField
    val onLoadFailed: () -> Unit = { endInterstitial("Interstitial failed to load") }

    @JvmField
    val noFillAction: () -> Unit = { endInterstitial("Interstitial not filled") }

    @JvmField
    val onWatched: () -> Unit = {
        AdHolder.interstitialAd = null
        endInterstitial("Interstitial watched")
    }

    @JvmField
    val onNoActivity: () -> Unit = { endInterstitial("No activity to show the interstitial") }

    @JvmField
    val nullActivityAction: () -> Unit = { AdLog.log(TAG, "No activity to show the ad") }

    @JvmField
    val failedToShowAction: () -> Unit = { AdLog.logError(TAG, "The ad failed to show") }

    /**
     * Shows the stored interstitial on the activity of [context]; the ad's own full-screen callback
     * (onWatched) clears it and the load guard when it closes. Without a stored ad or a live
     * activity nothing happens.
     */
    @JvmStatic
    fun showInterstitial(context: Context) {
        val ad = AdHolder.interstitialAd ?: return
        val activity = ActivityUtil.findActivity(context)
        if (activity == null || activity.isDestroyed || activity.isFinishing) return
        ad.show(activity)
    }
}
