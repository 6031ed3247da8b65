package app.coroutines2

import c7.Condition
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel

fun BoardActivityViewModel.showMultipleRowClearAchievement(
    condition: Condition,
) {
    apply {
        // A null savedBoard skips the sound, but the achievement still shows.
        savedBoard?.playAchievementSound()
        BoardActivityViewModel.showAchievement(this, condition)
    }
}
