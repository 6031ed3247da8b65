package app.ads

import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * The onAdLoadComplete of an interstitial loaded without showing (InterstitialLoadLambda, kind 5
 * with [holder] = AdHolder and [onStored] its UiActionHandler): stores the ad in AdHolder, marks it
 * loaded (DismissAction) so no other load starts before it is shown, then runs [onStored].
 */
class AdLoadCallback(
    private val kind: Int,
    private val holder: Any?,
    private val onStored: Any?,
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(ad: Any?) {
        AdHolder.interstitialAd = ad as InterstitialAd
        AdHolder.defaultCallback = DismissAction.instance
        (onStored as () -> Unit)()
    }
}
