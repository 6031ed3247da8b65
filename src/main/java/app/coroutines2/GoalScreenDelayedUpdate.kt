package app.coroutines2

import action.ScreenAction
import com.valdaza.ui.feature.viewmodels.GoalScreenViewModel
import kotlinx.coroutines.delay

suspend fun goalScreenDelayedUpdate(
    vm: GoalScreenViewModel
) {

        // Cancelling during this 1.5 s wait means DELAYED_UPDATE is never sent.
        delay(1500)

        vm.handleAction(ScreenAction.DELAYED_UPDATE)
}
