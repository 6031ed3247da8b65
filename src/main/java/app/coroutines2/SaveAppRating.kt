package app.coroutines2

import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel

// Stores the volume value through the volume adapter
suspend fun BoardScaleCoroutine(boardActivityViewModel: BoardActivityViewModel, adjustment: Float) {
    // Suspends until the volume adapter finishes writing the adjustment.
    val result = boardActivityViewModel.appSharedPrefUseCases.volumeAdapter.updateVolume(adjustment)
    val failed = result.isFailure
}
