package app.coroutines2

import app.main.AppTheme
import com.valdaza.ui.feature.viewmodels.HomeFragmentViewModel

/**
 * Stores the given theme; a failed save is ignored, so callers get no error.
 */
internal suspend fun homeLoadCoroutine(homeViewModel: HomeFragmentViewModel, boardType: AppTheme) {
    val boardRepository = homeViewModel.appSharedPrefUseCases.appThemeStateSetter
    val load = boardRepository.save(boardType)
    if (load.isFailure) {
        // a failed load is ignored
    }
}
