package app.coroutines2

import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs the volume update on the IO dispatcher
suspend fun BoardDelayedScaleCoroutine(boardActivityViewModel: BoardActivityViewModel, value: Float) {
    // The caller suspends until the volume write completes on the IO pool.
    withContext(Dispatchers.IO) {
        BoardScaleCoroutine(boardActivityViewModel, value)
    }
}
