/*
 * Saves the score animation flag through a use case, returning its value or null on failure.
 */
package app.coroutines2

internal suspend fun settingsPreferenceFetch(
    viewModel: com.valdaza.ui.feature.viewmodels.SettingsScreenViewModel,
    isOn: Boolean,
): Any? {
    val useCaseResult = viewModel.appSharedPrefUseCases.scoreAnimationStateSetter.dispatchWithFlag(isOn)
    return useCaseResult.getOrNull()
}
