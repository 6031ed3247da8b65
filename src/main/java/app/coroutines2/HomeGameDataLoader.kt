/*
 * Reads the saved game session via a preference use case; on success it records the level title
 * and formatted date, then continues on Main with homeDataLaunch.
 */
package app.coroutines2

internal suspend fun homeGameDataLoader(viewModel: com.valdaza.ui.feature.viewmodels.HomeFragmentViewModel) {
    val useCaseResult = viewModel.appSharedPrefUseCases.generalGameSessionStateGetter.dispatch()
    if (useCaseResult.isSuccess) {
        val gameData = useCaseResult.getOrThrow() as com.valdaza.features.domain.model.intermediate.GameData
        val levelValue = gameData.level
        viewModel.hasSavedGame = true
        viewModel.savedGameLevel = app.settings.GameLevel.of(levelValue).title
        viewModel.savedGameDate = t4.DelayHelper.formatDate(gameData.date)
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) { homeDataLaunch(viewModel) }
    } else {
        // On failure the saved-game fields are reset to false and empty strings before
        // homeSecondaryDispatch runs.
        viewModel.hasSavedGame = false
        viewModel.savedGameLevel = ""
        viewModel.savedGameDate = ""
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) { homeSecondaryDispatch(viewModel) }
    }
}
