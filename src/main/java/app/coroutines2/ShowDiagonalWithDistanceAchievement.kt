package app.coroutines2

import c7.Condition
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel

internal fun BoardActivityViewModel.showDiagonalWithDistanceAchievement(condition: Condition) {
    // The achievement sound first; the achievement shows even without the screen.
    val job = savedBoard
    if (job != null) {
        job.playAchievementSound()
    }
    BoardActivityViewModel.showAchievement(this, condition)
}
