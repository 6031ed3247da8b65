package app.coroutines2

import com.valdaza.ui.feature.viewmodels.HomeFragmentViewModel

suspend fun HomeFragmentViewModel.homeLoadTask() {
    // Suspends until the tutor-dialog flag is stored, and returns nothing to callers.
    val result = appSharedPrefUseCases.tutorDialogStateSetter.dispatchWithFlag(true)
    if (result.isFailure) { }
}
