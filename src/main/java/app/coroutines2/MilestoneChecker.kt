/*
 * Picks at most one score milestone to report from the view model's clock value. It records that
 * milestone in shownMilestones and hands it to the callback on the Main dispatcher. It may also
 * start a board context job in the view model's scope.
 */
package app.coroutines2

import android.content.Context
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope
import app.main.ThemeSettings

internal suspend fun milestoneChecker(
    viewModel: BoardActivityViewModel,
    context: Context,
    interstitialShower: (Int) -> Unit
) {
    val score = viewModel.clock.value
    val pendingMoves = viewModel.shownMilestones

    // The ranges do not overlap, so at most one of these six values is nonzero. For example, a
    // score of 600 gives only val500 = 500, and only if 500 was not shown before. If 500 is
    // already in the set, 250 is not considered and nothing fires. A score under 50 matches none
    // of them.
    val val1000 = if (score >= 1000 && !pendingMoves.contains(1000)) 1000 else 0
    val val750 = if (score in 750..999 && !pendingMoves.contains(750)) 750 else 0
    val val500 = if (score in 500..749 && !pendingMoves.contains(500)) 500 else 0
    val val250 = if (score in 250..499 && !pendingMoves.contains(250)) 250 else 0
    val val100 = if (score in 100..249 && !pendingMoves.contains(100)) 100 else 0
    val val50 = if (score in 50..99 && !pendingMoves.contains(50)) 50 else 0

    var adBarrier = -1
    if (val1000 > 0) {
        adBarrier = val1000
    } else if (val750 > 0) {
        adBarrier = val750
    } else if (val500 > 0) {
        adBarrier = val500
    } else if (val250 > 0) {
        adBarrier = val250
    } else if (val100 > 0) {
        adBarrier = val100
    } else if (val50 > 0) {
        adBarrier = val50
    }

    if (adBarrier > 0) {
        // The milestone is recorded before the callback runs, so later checks in the same range do
        // not fire it again.
        pendingMoves.add(adBarrier)
        withContext(Dispatchers.Main) { interstitialShower(adBarrier) }
    }

    if (!ThemeSettings.darkModeEnabled && !ThemeSettings.adsMuted) {
        // The launched job is not awaited, and it runs whether or not a milestone fired.
        viewModel.viewModelScope.launch {
            viewModel.boardContextJob(context)
        }
    }
}
