/*
 * Plays the achievement sound when a saved board exists, then shows the achievement for the
 * condition.
 */
package app.coroutines2

import c7.Condition
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel

fun BoardActivityViewModel.showDiagonalAchievement(condition: Condition) {
    savedBoard?.playAchievementSound()
    BoardActivityViewModel.showAchievement(this, condition)
}
