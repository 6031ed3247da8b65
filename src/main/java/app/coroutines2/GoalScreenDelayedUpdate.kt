package app.coroutines2

import app.events.GoalCloseEvent
import com.valdaza.ui.feature.viewmodels.GoalScreenViewModel
import kotlinx.coroutines.delay

suspend fun goalScreenDelayedUpdate(
    vm: GoalScreenViewModel
) {

        // Cancelling during this 1.5 s wait means the close is never sent.
        delay(1500)

        vm.handleAction(GoalCloseEvent)
}
