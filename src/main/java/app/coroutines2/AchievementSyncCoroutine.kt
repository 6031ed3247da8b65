/*
 * Marks the current board type's achievement as step-cleared. It reads the stored achievement
 * first and writes a copy back only when stepClear is still false, so an already-cleared
 * achievement causes no write.
 */
package app.coroutines2

import com.valdaza.features.domain.model.intermediate.Achievement
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel

internal class AchievementSyncCoroutine(
    private val viewModel: BoardActivityViewModel,
){
    suspend fun run() {
        val vm = viewModel
        var achievement = Achievement()
        val repository = vm.appSharedPrefUseCases.levelAchievementStateGetter
        val boardType = vm.currentBoardType
        // The fresh Achievement() is the fallback when the fetch yields no value, so a failed read
        // still leads to a write with stepClear set.
        achievement = repository.fetchAchievements(boardType).getOrDefault(achievement) as Achievement
        val callAdapter = vm.appSharedPrefUseCases.levelAchievementStateSetter
        if (!achievement.stepClear) {
            val type = vm.currentBoardType
            callAdapter.submitAchievement(type, achievement.copy(stepClear = true))
        }
    }
}
