package app.coroutines2

import c7.Condition
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel

/**
 * Without the screen the sound is skipped, but the achievement still shows.
 */
internal fun BoardActivityViewModel.showVerticalWithDistanceAchievement(condition: Condition) {
    val job = savedBoard
    if (job != null) {
        job.playAchievementSound()
    }
    BoardActivityViewModel.showAchievement(this, condition)
}
