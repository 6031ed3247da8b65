package app.coroutines2

import c7.Condition
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel

fun BoardActivityViewModel.boardCloseCoroutine(
    condition: Condition,
) {
    apply {
        // A null savedBoard skips the sound, but the achievement still shows.
        savedBoard?.playSound()
        BoardActivityViewModel.showMessage(this, condition)
    }
}
