package app.goal

import android.content.Context
import app.coroutines2.GoalResetCoroutine
import app.events.GoalCloseEvent
import app.main.AppLogger
import com.valdaza.ui.feature.navigation.goal.GoalPathView
import androidx.lifecycle.viewModelScope

/**
 * TODO(join): stands in for app.core.UiActionHandler's goal kinds (GoalScreenHandler imports it
 * under that name) until UiActionHandler compiles: its kind 1 reads TutorialActivity's private
 * members (tutorial round), kind 4 BoardActivityViewModel.pendingHints, kinds 0 and 5 DataStore and
 * serialization internals. Then restore GoalScreenHandler's import and delete this file.
 * Kind 2 starts a new goal (GoalResetCoroutine), kind 3 starts the selected session's goal game.
 */
class GoalUiAction(val kind: Int, val target: Any?, val payload: Any?) : () -> Any? {

    constructor(fragment: GoalFragment, ctx: Context) : this(3, ctx, fragment)

    override fun invoke(): Any? {
        if (kind == 2) {
            val fragment = target as GoalFragment
            val vm = fragment.viewModel
            val view = payload as GoalPathView
            vm.currentJob?.let { AppLogger.cancel(it) }
            vm.currentJob = AppLogger.launch(vm.viewModelScope, null,
                GoalResetCoroutine(vm, null, GoalPathAction(view, 1), BoardUpdateLambda(view, 0)), 3)
        } else {
            val fragment = payload as GoalFragment
            startGoalGame(target as Context, fragment)
            // UiActionHandler publishes AdConfig.ONE here; the stand-in closes the dialog.
            fragment.viewModel.handleAction(GoalCloseEvent)
        }
        return Unit
    }
}
