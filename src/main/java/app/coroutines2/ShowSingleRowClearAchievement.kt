/*
 * Plays savedBoard's achievement sound if a board is saved, then passes condition to
 * showAchievement.
 */
package app.coroutines2

import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel
import c7.Condition

fun BoardActivityViewModel.showSingleRowClearAchievement(condition: Condition) {
    savedBoard?.playAchievementSound()
    BoardActivityViewModel.showAchievement(this, condition)
}
