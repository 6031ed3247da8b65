package app.coroutines2

import app.settings.EasyLevel
import app.settings.HardLevel
import app.settings.MediumLevel
import com.valdaza.features.domain.core.structure.Cell
import com.valdaza.features.domain.model.database.Stats
import com.valdaza.features.domain.model.intermediate.GameData
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel
import game.ResumeGameSession
import game.GoalGameSession
import helpers.ActivityUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the game the session asks for: the saved regular game (ResumeGameSession) or the saved daily
 * goal game (GoalGameSession), else a new board. Then loading ends and BoardTimerLoopCoroutine ends
 * the start: the clock runs and, the game being on (milestonesActive), score milestones are checked.
 */
suspend fun boardLoadCoroutine(viewModel: BoardActivityViewModel) {
    val useCases = viewModel.appSharedPrefUseCases
    val saved = when (viewModel.gameSession) {
        ResumeGameSession -> useCases.generalGameSessionStateGetter.dispatch()
        GoalGameSession -> useCases.goalGameSessionStateGetter.dispatch()
        else -> null
    }?.getOrNull() as GameData?
    // A new game gets its stats row (type, level, today, the rest zero); each pause and end update it.
    if (saved == null) {
        val date = ActivityUtil.today()
        viewModel.statsUseCases.statsSetter.saveStats(
            Stats(null, viewModel.gameType.value, viewModel.currentBoardType.level, date.year, date.month, date.day, 0, 0, 0, 0, 0)
        )
        viewModel.statsRecordId = viewModel.statsUseCases.statsGetter.getLatestStats().getOrNull()?.id ?: -1
    }
    withContext(Dispatchers.Main) {
        if (saved == null) BoardStartCoroutine(viewModel).run(this) else viewModel.restore(saved)
        viewModel.loadingState.value = false
        viewModel.isGameStarted = true
        BoardTimerLoopCoroutine(viewModel).run()
    }
}

/** Puts a saved game (as saveBoardStatsTask stores it) back on the board. */
private fun BoardActivityViewModel.restore(data: GameData) {
    currentDifficulty = listOf(EasyLevel, MediumLevel, HardLevel).firstOrNull { it.level == data.level } ?: currentDifficulty
    gameBoard.cells = data.data.mapIndexed { row, cells ->
        cells.mapIndexed { col, cell -> cell ?: Cell(row, col, 0, false) }.toMutableList()
    }.toMutableList()
    clock.score = data.score
    statsRecordId = data.recordId
    elapsedSeconds = data.clockSeconds
    levelState.value = currentDifficulty.label
    scoreState.value = data.score.toString()
    stepsState.value = data.step
    addNumbersLeftState.value = data.rowControlLimit
    hintsLeftState.value = data.hintCount
    isFirstLaunch = true
    refreshBoard()
}
