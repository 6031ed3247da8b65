package app.coroutines2

import android.content.Context
import app.ads.ListFunctionFive
import app.ads.ListFunctionFour
import app.ads.ListFunctionOne
import app.ads.ListFunctionSix
import app.ads.ListFunctionThree
import app.ads.ListFunctionTwo
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BoardActivityViewModel.boardBadgeTask(context: Context) {
    val sec = clock.seconds
    val adRequest = loadedInterstitials

    // Thresholds are checked from the highest down, and the first one not already in loadedInterstitials
    // wins. For example, 600 seconds tries Six, then Four, Three, Two and Five.
    val eligibleAd = when {
        sec > 750 && ListFunctionOne.instance !in adRequest -> ListFunctionOne.instance
        sec > 500 && ListFunctionSix.instance !in adRequest -> ListFunctionSix.instance
        sec > 250 && ListFunctionFour.instance !in adRequest -> ListFunctionFour.instance
        sec > 100 && ListFunctionThree.instance !in adRequest -> ListFunctionThree.instance
        sec > 50 && ListFunctionTwo.instance !in adRequest -> ListFunctionTwo.instance
        sec > 25 && ListFunctionFive.instance !in adRequest -> ListFunctionFive.instance
        else -> null
    }

    // Runs on Main even when nothing qualifies, passing null.
    withContext(Dispatchers.Main) {
        interstitialLoad(eligibleAd, context, this@boardBadgeTask)
    }
}
