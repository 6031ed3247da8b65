/*
 * Persists a finished board session in a fixed order: per-mode session state first, then the stats
 * record. NormalGame writes general session state; DayFixedGame writes goal session state, then
 * rebuilds and saves the goal path board from its stored copy; other game types write no session
 * state. Game data comes from buildGameData, which gives null for a won game.
 */
package app.coroutines2

import app.main.AppLogger
import board.DayFixedGame
import board.NormalGame
import com.valdaza.features.domain.model.database.Stats
import com.valdaza.features.domain.model.intermediate.GameData
import com.valdaza.features.domain.model.intermediate.GoalSessionPathData
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel
import goalpath.GoalPathBoard
import helpers.ActivityUtil
import levels.AutoSolvedResult
import levels.PlayerSolvedResult
import theme.currentCellColor
import theme.nextCellColor

/**
 * Saves the finished session's game data (and the goal path for goal levels), then updates the stats.
 * */
suspend fun saveBoardStatsTask(
    vm: BoardActivityViewModel
) {
    val getters = vm.appSharedPrefUseCases
    val level = vm.gameType

    if (level is NormalGame) {
        // Only the stored date is reused from this read; a null result makes buildGameData fall
        // back to today.
        val savedData = getters.generalGameSessionStateGetter.dispatch().getOrNull() as GameData?
        getters.generalGameSessionStateSetter.saveGameData(buildGameData(vm, savedData))
    } else if (level is DayFixedGame) {
        val savedData = getters.goalGameSessionStateGetter.dispatch().getOrNull() as GameData?
        getters.goalGameSessionStateSetter.saveGameData(buildGameData(vm, savedData))

        val pathData = getters.goalSessionPathStateGetter.dispatch().getOrNull() as GoalSessionPathData?
        val pathBoard = GoalPathBoard()
        // With no stored path, a fresh board is marked and saved, dated today.
        if (pathData != null) {
            pathBoard.board = pathData.board
        }
        val cell = pathBoard.cellAt(vm.goalSessionRank)
        // Progress is marked only for a won game whose rank maps to a cell: the current cell takes
        // the current colour and the board's level.
        if (cell != null && vm.isGameWon) {
            pathBoard.setCellState(cell.row, cell.col, currentCellColor)
            pathBoard.setGoal(cell.row, cell.col, vm.currentBoardType.level)
            // For rank 4, the cell for rank 5 gets goal 13 and the next colour; without such a
            // cell only the current cell changes.
            val nextCell = pathBoard.cellAt(vm.goalSessionRank + 1)
            if (nextCell != null) {
                pathBoard.setGoal(nextCell.row, nextCell.col, 13)
                pathBoard.setCellState(nextCell.row, nextCell.col, nextCellColor)
            }
        }
        // The path is written even when nothing was marked.
        getters.goalSessionPathStateSetter.saveGameData(
            GoalSessionPathData(pathBoard.board, pathData?.date ?: ActivityUtil.today())
        )
    }

    val stats = vm.statsUseCases.statsGetter.getStats(vm.statsRecordId).getOrNull()
    // A missing stats record stops here, after the session state has already been saved.
    if (stats == null) {
        AppLogger.log(vm.logTag, "NULL Stats")
        return
    }
    // The record's type, level and date are copied as stored; only this session's score, step,
    // time, result and add-numbers count are replaced.
    val updatedStats = Stats(
        stats.id,
        stats.mainType,
        stats.level,
        stats.year,
        stats.month,
        stats.day,
        vm.clock.score,
        vm.stepsState.value ?: 0,
        vm.elapsedSeconds,
        (if (vm.isGameWon) AutoSolvedResult else PlayerSolvedResult).value,
        vm.addNumbersLeftState.value ?: vm.currentBoardType.addNumbersLimit
    )
    vm.statsUseCases.statsSetter.saveStats(updatedStats)
    AppLogger.log(vm.logTag, "Stats saved.")
}

/**
 * Builds the session's game data, keeping the stored date when there is one; null when auto-solved.
 */
private fun buildGameData(vm: BoardActivityViewModel, savedData: GameData?): GameData? =
    if (vm.isGameWon) null
    else {
        // Missing step and add-number counts become 0 here, while the stats record falls back to
        // the board's add-numbers limit instead.
        GameData(
            vm.addNumbersLeftState.value ?: 0,
            vm.currentBoardType.level,
            vm.gameType.value,
            savedData?.date ?: ActivityUtil.today(),
            vm.elapsedSeconds,
            vm.clock.score,
            vm.stepsState.value ?: 0,
            vm.statsRecordId,
            vm.gameBoard.cells,
            vm.stepsState.value ?: 0,
            vm.errorCountStateView.value ?: 0
        )
    }
