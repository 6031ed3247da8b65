package app.coroutines2

import androidx.lifecycle.viewModelScope
import com.valdaza.features.domain.model.intermediate.Achievement
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel
import kotlinx.coroutines.launch

/**
 * Acts only when no steps are pending. With taps recorded, only an active board gets the counter
 * bump, so an inactive board does nothing.
 */
suspend fun BoardActivityViewModel.boardAchievementCheckTask() {
    val existingSteps = pendingAction.pendingSteps()
    if (existingSteps.isNotEmpty()) return

    val tapCount = gridSizeStateView.value ?: 0
    val board = pendingAction

    when {
        tapCount > 0 -> {
            if (board.isActive()) viewModelScope.launch { incrementCounter() }
        }
        board.isActive() -> viewModelScope.launch { incrementCounter() }
        else -> {
            autoSolve = true
            val achResult = appSharedPrefUseCases.boardRepository.loadAchievement(currentBoardType)
            // A failed load falls back to a default Achievement.
            val current = achResult.getOrDefault(Achievement())
            // Submits only on the first clear, so an already cleared achievement is not written
            // again.
            if (!current.sessionClear) {
                val submitResult = appSharedPrefUseCases.achievementAdapter.submitAchievement(
                    currentBoardType, current.copy(sessionClear = true)
                )
                if (submitResult.isFailure) { }
            }
            viewModelScope.launch { boardSoundLaunchCoroutine() }
        }
    }
}
