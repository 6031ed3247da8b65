package app.goal

import app.events.GoalCloseEvent
import app.actions.SoundClickAction

class GoalScreenAction(
    private val owner: GoalFragment,
    private val type: Int
) : Function0<Unit> {

    override fun invoke() {
        // Only type 2 plays a sound and sends SoundClickAction; every other type sends
        // GoalCloseEvent.
        val action = when(type) {
            2 -> {
                owner.playClickSound()
                SoundClickAction
            }
            else -> {
                GoalCloseEvent
            }
        }

        owner.viewModel.handleAction(action)
    }


}
