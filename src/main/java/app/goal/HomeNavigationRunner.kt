package app.goal

import app.events.HomeDismissEvent
import app.events.HomeRefreshEvent
import app.events.NewGameEvent
import functions.Action

/**
 * The home dialogs' other buttons: kind 1 is the start dialog's NEW GAME (the difficulty dialog
 * follows); any other kind is the first-run dialog's "no tutorial" (the dialog is marked answered).
 */
class HomeNavigationRunner(
    private val fragment: HomeFragment,
    private val kind: Int,
) : Action<Unit> {

    override fun invoke() {
        when (kind) {
            1 -> {
                fragment.playClickSound()
                fragment.viewModel.handleEvent(NewGameEvent)
            }
            else -> {
                fragment.viewModel.handleEvent(HomeRefreshEvent)
                fragment.viewModel.handleEvent(HomeDismissEvent)
            }
        }
    }
}
