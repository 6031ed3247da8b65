package app.goal

import app.actions.ClickAction
import app.actions.SoundClickAction

class GoalScreenAction(
    private val owner: GoalFragment,
    private val type: Int
) : Function0<Unit> {

    override fun invoke() {
        // Only type 2 plays a sound and sends SoundClickAction; every other type sends
        // ClickAction.
        val action = when(type) {
            2 -> {
                owner.playClickSound()
                SoundClickAction
            }
            else -> {
                ClickAction
            }
        }

        owner.viewModel.handleAction(action)
    }


}
