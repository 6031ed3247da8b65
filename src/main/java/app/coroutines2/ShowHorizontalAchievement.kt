package app.coroutines2

import c7.Condition
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel

// Plays the achievement sound, if the screen is there, then shows the achievement.
fun BoardActivityViewModel.showHorizontalAchievement(condition: Condition) {
    savedBoard?.let { action ->
        action.playAchievementSound()
    }
    BoardActivityViewModel.showAchievement(this, condition)
}
