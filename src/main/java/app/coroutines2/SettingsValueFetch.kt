/*
 * Called by settingsToggleHandler on IO; saves the ad sound flag, giving the value or null on
 * failure.
 */
package app.coroutines2

internal suspend fun settingsValueFetch(
    viewModel: com.valdaza.ui.feature.viewmodels.SettingsScreenViewModel,
    isTrue: Boolean,
): Any? {
    val useCaseResult = viewModel.appSharedPrefUseCases.adSoundStateSetter.dispatchWithFlag(isTrue)
    return useCaseResult.getOrNull()
}
