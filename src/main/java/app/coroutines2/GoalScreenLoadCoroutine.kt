package app.coroutines2

import app.common.AppLogger
import app.format.Formatters
import com.valdaza.features.domain.model.intermediate.GameData
import com.valdaza.ui.feature.viewmodels.GoalScreenViewModel

suspend fun goalScreenLoad(viewModel: GoalScreenViewModel) {
    val repo = viewModel.appSharedPrefUseCases.boardRepository
    val result = repo.load()
    // A failed load clears isGoalReached. A successful one sets it and builds the id from the
    // level name and formatted date.
    if (result.isSuccess) {
        val game = result.getOrNull() as GameData
        viewModel.isGoalReached = true
        viewModel.currentGoalId = "${AppLogger.levelFor(game.level).name} • ${Formatters.formatDate(game.date)}"
    } else {
        viewModel.isGoalReached = false
    }
}
