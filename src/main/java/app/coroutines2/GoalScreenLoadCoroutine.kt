/*
 * Reads the stored goal game session and sets isGoalReached from whether that read succeeded; on
 * success it also builds a label from the level title and the formatted date.
 */
package app.coroutines2

import app.settings.GameLevel
import t4.DelayHelper
import com.valdaza.features.domain.model.intermediate.GameData
import com.valdaza.ui.feature.viewmodels.GoalScreenViewModel

suspend fun goalScreenLoad(viewModel: GoalScreenViewModel) {
    val repo = viewModel.appSharedPrefUseCases.goalGameSessionStateGetter
    val result = repo.dispatch()
    if (result.isSuccess) {
        // A successful result must hold a GameData, since the cast fails on null or another type.
        val game = result.getOrNull() as GameData
        viewModel.isGoalReached = true
        viewModel.savedGoalGameLabel = "${GameLevel.of(game.level).title} • ${DelayHelper.formatDate(game.date)}"
    } else {
        // savedGoalGameLabel keeps its previous value on failure.
        viewModel.isGoalReached = false
    }
}
