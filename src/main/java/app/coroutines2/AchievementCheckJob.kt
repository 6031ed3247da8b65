/*
 * Grants each achievement at most once per game mode. It reads the stored Achievement record for
 * gameMode through the app's shared-pref use cases, then picks a branch by the condition's type.
 * If that branch's flag is already set, it stops; otherwise it shows the achievement on the main
 * thread and writes back a copy with the flag set. Because the write follows the show, the flag is
 * stored only if the show call completes without throwing.
 */
package app.coroutines2

import c7.Condition
import c7.DiagonalCondition
import c7.DiagonalWithDistanceCondition
import c7.HorizontalCondition
import c7.HorizontalWithDistanceCondition
import c7.LastFirstCondition
import c7.LastFirstWithDistanceCondition
import c7.MultipleRowClearCondition
import c7.SingleRowClearCondition
import c7.VerticalCondition
import c7.VerticalWithDistanceCondition
import com.valdaza.features.domain.model.intermediate.Achievement
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// For a condition whose achievement is not yet set: runs its step on the main thread, then stores the flag.
suspend fun BoardActivityViewModel.achievementCheckJob(
    condition: Condition,
) {
    // If the fetch fails, getOrDefault yields a new Achievement(), and the branches below test its
    // flags instead of stored ones.
    val achievement = appSharedPrefUseCases.levelAchievementStateGetter.fetchAchievements(gameMode)
        .getOrDefault(Achievement()) as Achievement
    // Inside this block, bare names such as horizontal and copy(...) refer to the fetched record.
    with(achievement) {
        // Branches are tried top to bottom, so a condition that is an instance of two listed types
        // takes the earlier branch. Any condition type not listed reaches else and returns without
        // showing or storing anything.
        when(condition) {
            is HorizontalCondition -> {
                // This return leaves the whole function, so an earned achievement is neither shown
                // again nor rewritten.
                if (horizontal) return
                // withContext suspends here until the show call finishes on Main, so the store
                // below never runs before it.
                withContext(Dispatchers.Main) { showHorizontalAchievement(condition) }
                // copy keeps every other flag as it was read. For example, a record with diagonal
                // true and horizontal false is stored with both true.
                appSharedPrefUseCases.levelAchievementStateSetter.submitAchievement(gameMode, copy(horizontal = true))
            }
            is DiagonalCondition -> {
                if (diagonal) return
                withContext(Dispatchers.Main) { showDiagonalAchievement(condition) }
                appSharedPrefUseCases.levelAchievementStateSetter.submitAchievement(gameMode, copy(diagonal = true))
            }
            is LastFirstCondition -> {
                if (lastFirst) return
                withContext(Dispatchers.Main) { showLastFirstAchievement(condition) }
                appSharedPrefUseCases.levelAchievementStateSetter.submitAchievement(gameMode, copy(lastFirst = true))
            }
            is VerticalWithDistanceCondition -> {
                if (verticalWithDistance) return
                withContext(Dispatchers.Main) { showVerticalWithDistanceAchievement(condition) }
                appSharedPrefUseCases.levelAchievementStateSetter.submitAchievement(gameMode, copy(verticalWithDistance = true))
            }
            is HorizontalWithDistanceCondition -> {
                if (horizontalWithDistance) return
                withContext(Dispatchers.Main) { showHorizontalWithDistanceAchievement(condition) }
                appSharedPrefUseCases.levelAchievementStateSetter.submitAchievement(gameMode, copy(horizontalWithDistance = true))
            }
            is DiagonalWithDistanceCondition -> {
                if (diagonalWithDistance) return
                withContext(Dispatchers.Main) { showDiagonalWithDistanceAchievement(condition) }
                appSharedPrefUseCases.levelAchievementStateSetter.submitAchievement(gameMode, copy(diagonalWithDistance = true))
            }
            is LastFirstWithDistanceCondition -> {
                if (lastFirstWithDistance) return
                withContext(Dispatchers.Main) { showLastFirstWithDistanceAchievement(condition) }
                appSharedPrefUseCases.levelAchievementStateSetter.submitAchievement(gameMode, copy(lastFirstWithDistance = true))
            }
            is SingleRowClearCondition -> {
                if (singleRowClear) return
                withContext(Dispatchers.Main) { showSingleRowClearAchievement(condition) }
                appSharedPrefUseCases.levelAchievementStateSetter.submitAchievement(gameMode, copy(singleRowClear = true))
            }
            is MultipleRowClearCondition -> {
                if (multipleRowClear) return
                withContext(Dispatchers.Main) { showMultipleRowClearAchievement(condition) }
                appSharedPrefUseCases.levelAchievementStateSetter.submitAchievement(gameMode, copy(multipleRowClear = true))
            }
            is VerticalCondition -> {
                // VerticalCondition is checked last, after every WithDistance type.
                if (vertical) return
                withContext(Dispatchers.Main) { showVerticalAchievement(condition) }
                appSharedPrefUseCases.levelAchievementStateSetter.submitAchievement(gameMode, copy(vertical = true))
            }
            else ->  return
        }
    }
}
