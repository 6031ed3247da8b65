package app.coroutines2

import c7.Condition
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel

fun BoardActivityViewModel.boardCloseRetryJob(condition: Condition) {
    // The same steps as boardCloseJob: an optional sound, then the event.
    savedBoard?.playSound()
    BoardActivityViewModel.showMessage(this, condition)
}
