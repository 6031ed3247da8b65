/*
 * Sets boolState to true and resets achievementState to a new default Achievement on the caller's
 * dispatcher, then runs achievementsCoroutine for the given level on the IO dispatcher.
 */
package app.coroutines2

import app.settings.GameLevel
import com.valdaza.features.domain.model.intermediate.Achievement
import com.valdaza.ui.feature.viewmodels.AchievementsFragmentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun achievementsLoadJob(viewModel: AchievementsFragmentViewModel, key: GameLevel) {
    viewModel.boolState.setValue(true)
    val defaultAchievements = Achievement()
    viewModel.achievementState.setValue(defaultAchievements)
    withContext(Dispatchers.IO) {
        achievementsCoroutine(viewModel, key)
    }
}
