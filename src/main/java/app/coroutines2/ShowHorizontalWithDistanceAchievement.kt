package app.coroutines2

import c7.Condition
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel

internal fun BoardActivityViewModel.showHorizontalWithDistanceAchievement(condition: Condition) {
    // Without the screen the sound is skipped; the achievement shows either way.
    val job = savedBoard
    if (job != null) {
        job.playAchievementSound()
    }
    BoardActivityViewModel.showAchievement(this, condition)
}
