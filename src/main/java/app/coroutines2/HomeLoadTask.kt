package app.coroutines2

import com.valdaza.ui.feature.viewmodels.HomeFragmentViewModel

suspend fun HomeFragmentViewModel.homeLoadTask() {
    // Suspends until syncBoards(true) returns, and returns nothing to callers.
    val result = appSharedPrefUseCases.homeRepository.syncBoards(true)
    if (result.isFailure) { }
}
