package app.coroutines2

import com.valdaza.ui.feature.viewmodels.GoalScreenViewModel

suspend fun goalResetCoroutine(
    viewModel: GoalScreenViewModel,
    onDone: BoardRepositoryImpl?.() -> Unit,
    onFail: () -> Unit,
) {
    viewModel.apply {
        appSharedPrefUseCases.apply {
            // The reset below goes ahead even if clearing the saved goal fails.
            val disp = savedGoalState.set(null).isFailure
            goalTitleState.value = ""
            goalState.value = EmptyGoal
            prepareGoalMatrix(onFail, onDone)
        }
    }
}
