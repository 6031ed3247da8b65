package app.coroutines2

import app.settings.GameLevel
import com.valdaza.features.domain.model.intermediate.Achievement
import com.valdaza.ui.feature.viewmodels.AchievementsFragmentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the stored achievements of [level]; on Main they go to the view model, or on failure only
 * the loading flag is cleared.
 */
suspend fun achievementsCoroutine(viewModel: AchievementsFragmentViewModel, level: GameLevel) {
    val result = viewModel.appSharedPrefUseCases.levelAchievementStateGetter.fetchAchievements(level)
    withContext(Dispatchers.Main) {
        if (result.isSuccess) {
            setAchievementClaimed(viewModel, result.getOrThrow() as Achievement)
        } else {
            clearAchievementLoading(viewModel)
        }
    }
}
