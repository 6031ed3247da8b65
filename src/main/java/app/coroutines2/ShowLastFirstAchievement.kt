package app.coroutines2

import c7.Condition
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel

fun BoardActivityViewModel.showLastFirstAchievement(condition: Condition) {
    // The same steps as showDiagonalAchievement: an optional sound, then the event.
    savedBoard?.playAchievementSound()
    BoardActivityViewModel.showAchievement(this, condition)
}
