package app.coroutines2

import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel
import kotlin.jvm.internal.i_2

fun BoardActivityViewModel.boardResetTask(resultRef: i_2) {
    // Sound is skipped when savedBoard is null, but the event is still published.
    savedBoard?.playSound()
    publishEvent(resultRef)
}
