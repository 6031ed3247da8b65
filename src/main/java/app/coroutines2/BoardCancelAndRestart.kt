package app.coroutines2

import c7.Condition
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel

internal fun BoardActivityViewModel.boardCancelAndRestart(condition: Condition) {
    // Without the screen the sound is skipped; the achievement shows either way.
    val job = savedBoard
    if (job != null) {
        job.playSound()
    }
    BoardActivityViewModel.showMessage(this, condition)
}
