package app.coroutines2

import app.main.AppTheme
import com.valdaza.ui.feature.viewmodels.HomeFragmentViewModel

/**
 * Loads the board for the given theme; a failed load is ignored, so callers get no error.
 */
internal suspend fun homeLoadCoroutine(homeViewModel: HomeFragmentViewModel, boardType: AppTheme) {
    val boardRepository = homeViewModel.appSharedPrefUseCases.boardRepository
    val load = boardRepository.loadBoard(boardType)
    if (load.isFailure) {
        // a failed load is ignored
    }
}
