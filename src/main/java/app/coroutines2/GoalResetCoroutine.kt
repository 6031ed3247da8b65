/*
 * Clears the saved goal session path and resets the title to empty and the state to
 * PremiumGoalUnavailable. It then rebuilds the goal matrix, passing both callbacks through
 * unchanged.
 */
package app.coroutines2

import app.state.GoalScreenState
import com.valdaza.ui.feature.navigation.goal.GoalPathBoard
import com.valdaza.ui.feature.viewmodels.GoalScreenViewModel

suspend fun goalResetCoroutine(
    viewModel: GoalScreenViewModel,
    onPrepareSet: () -> Unit,
    onMatrixReady: (GoalPathBoard) -> Unit,
) {
    viewModel.apply {
        appSharedPrefUseCases.apply {
            val disp = goalSessionPathStateSetter.saveGameData(null).isFailure
            goalTitleState.value = ""
            goalState.value = GoalScreenState.PremiumGoalUnavailable
            prepareGoalMatrix(onPrepareSet, onMatrixReady)
        }
    }
}
