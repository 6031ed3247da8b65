package app.coroutines2

import c7.Condition
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel

internal fun BoardActivityViewModel.boardCancelAndReload(condition: Condition) {
    // The achievement sound first; the achievement shows even without the screen.
    val job = savedBoard
    if (job != null) {
        job.playSound()
    }
    BoardActivityViewModel.showMessage(this, condition)
}
