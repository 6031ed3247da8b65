package app.coroutines2

import com.valdaza.ui.feature.viewmodels.HomeFragmentViewModel

internal suspend fun homeFlagCoroutine(
    homeViewModel: HomeFragmentViewModel,
    premiumEnabled: Boolean
) {
    val achievementRepository = homeViewModel.appSharedPrefUseCases.gameSoundStateSetter
    // Writes the sound flag; a failed update is ignored without an error.
    val updateFlag = achievementRepository.dispatchWithFlag(premiumEnabled)
    if (updateFlag.isFailure) {
        // a failed update is ignored
    }
}
