/*
 * Callback for GoalFragment whose type decides what arg is: 0 a SessionCell, 1 a title String, any
 * other value a View; types 0 and 1 return quietly on null.
 */
package app.goal

import android.view.View
import app.events.GoalStartEvent
import app.coroutines.ScopeProvider
import app.coroutines2.GoalTitleJob
import app.main.AdLog
import app.state.GoalScreenState
import com.valdaza.ui.feature.navigation.goal.SessionCell

class GoalScreenLambda(
    private val owner: GoalFragment,
    private val type: Int
) : Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {
        when (type) {
            0 -> {
                val item = arg as SessionCell? ?: return
                with(owner) {
                    // Both branches store the cell's sessionRank as goalIndex; isGoalReached only
                    // picks NextGoalUnlocked or CompletedButNotStarted.
                    if (viewModel.isGoalReached) {
                        viewModel.goalIndex = item.sessionRank
                        viewModel.goalState.h(GoalScreenState.NextGoalUnlocked)
                    } else {
                        viewModel.goalIndex = item.sessionRank
                        viewModel.goalState.h(GoalScreenState.CompletedButNotStarted)
                    }
                }
            }
            1 -> {
                val title = arg as String? ?: return

                // An empty title does nothing; otherwise the subtitle is set, then GoalStartEvent
                // is handled and a GoalTitleJob launched.
                if (title.isNotEmpty()) {
                    owner.viewModel.goalSubtitleState.h(title)
                    owner.viewModel.handleAction(GoalStartEvent)

                    AdLog.launch(
                        ScopeProvider.scopeOf(owner.viewModel), null,
                        GoalTitleJob(owner.viewModel, null), 3
                    )
                }
            }
            // 클릭
            else -> {
                val mView = arg as View

                // Both cases play the click sound, then pass AdLog.setOnClick a GoalScreenAction
                // of type 1 or 3; neither is 2, so both send GoalCloseEvent.
                when(type) {
                    2 -> {
                        owner.playClickSound()
                        AdLog.setOnClick(mView, GoalScreenAction(owner, 1))
                    }
                    else -> {
                        owner.playClickSound()
                        AdLog.setOnClick(mView, GoalScreenAction(owner, 3))
                    }
                }

            }
        }

    }

}
