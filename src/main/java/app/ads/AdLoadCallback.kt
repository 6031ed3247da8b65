package app.ads

import android.content.Context
import app.goal.GoalFragment
import app.goal.startGoalGame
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
        // Kind 6 is the goal screen's start dialog (GoalScreenHandler): holder is the context and
        // onStored the GoalFragment.
        if (kind == 6) return startGoalGame(holder as Context, onStored as GoalFragment)
        AdHolder.interstitialAd = ad as InterstitialAd
        AdHolder.defaultCallback = DismissAction.instance
        (onStored as () -> Unit)()
    }
}
