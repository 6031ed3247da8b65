/*
 * Returns early while pendingAction still has steps. Otherwise a NormalGame restarts through
 * BoardActivityViewModel.startGame, and any other game type sets isGameWon, marks the stored
 * Achievement for currentBoardType with sessionClear, and launches BoardSoundLaunchCoroutine in
 * viewModelScope.
 */
package app.coroutines2

import androidx.lifecycle.viewModelScope
import board.NormalGame
import com.valdaza.features.domain.model.intermediate.Achievement
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel
import kotlinx.coroutines.launch

/**
 * Acts only once the board is empty. A regular game goes on with the next board; a daily goal
 * game is won.
 */
suspend fun BoardActivityViewModel.boardAchievementCheckTask() {
    val existingSteps = pendingAction.pendingSteps()
    if (existingSteps.isNotEmpty()) return

    when {
        gameType is NormalGame -> BoardActivityViewModel.startGame(this)
        else -> {
            isGameWon = true
            val achResult = appSharedPrefUseCases.levelAchievementStateGetter.fetchAchievements(currentBoardType)
            // A failed fetch falls back to a default Achievement() instead of throwing.
            val current = achResult.getOrDefault(Achievement()) as Achievement
            // Writes only when the flag is not already set, so a repeat win stores nothing new.
            if (!current.sessionClear) {
                val submitResult = appSharedPrefUseCases.levelAchievementStateSetter.submitAchievement(
                    currentBoardType, current.copy(sessionClear = true)
                )
                if (submitResult.isFailure) { }
            }
            viewModelScope.launch { BoardSoundLaunchCoroutine(this@boardAchievementCheckTask).run() }
        }
    }
}
