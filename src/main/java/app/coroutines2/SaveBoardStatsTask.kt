package app.coroutines2

import com.valdaza.features.domain.model.database.Stats
import com.valdaza.features.domain.model.intermediate.GameData
import com.valdaza.features.domain.model.intermediate.GoalSessionPathData
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel
import goalpath.GoalPathBoard
import levels.AutoSolvedResult
import levels.GoalLevel
import levels.PlayerSolvedResult
import levels.RegularLevel
import theme.currentCellColor
import theme.nextCellColor

/**
 * Saves the finished session's game data (and the goal path for goal levels), then updates the stats.
 * */
suspend fun saveBoardStatsTask(
    vm: BoardActivityViewModel
) {
    val getters = vm.appSharedPrefUseCases
    val level = vm.currentLevel

    // Only regular and goal levels save game data; any other level type goes straight to the stats
    // update.
    if (level is RegularLevel) {
        val savedData = getters.generalGameSessionStateGetter.loadGameData().getOrNull()
        getters.generalGameSessionStateSetter.saveGameData(buildGameData(vm, savedData))
    } else if (level is GoalLevel) {
        val savedData = getters.goalGameSessionStateGetter.loadGameData().getOrNull()
        getters.goalGameSessionStateSetter.saveGameData(buildGameData(vm, savedData))

        // With no stored path, the board a new GoalPathBoard starts with is the one saved.
        val pathData = getters.goalSessionPathStateGetter.fetchAchievements().getOrNull()
        val pathBoard = GoalPathBoard()
        if (pathData != null) {
            pathBoard.board = pathData.board
        }
        val cell = pathBoard.cellAt(vm.selectedCol)
        // Path cells change only for an auto-solved session whose selected column maps to a cell;
        // otherwise the board is saved back as loaded.
        if (cell != null && vm.autoSolve) {
            pathBoard.setCellState(cell.row, cell.col, currentCellColor)
            pathBoard.setGoal(cell.row, cell.col, vm.currentBoardType.value)
            // The cell for the following column, when there is one, is marked as next.
            val nextCell = pathBoard.cellAt(vm.selectedCol + 1)
            if (nextCell != null) {
                pathBoard.setGoal(nextCell.row, nextCell.col, 13)
                pathBoard.setCellState(nextCell.row, nextCell.col, nextCellColor)
            }
        }
        // A stored path keeps its date, so only the first save takes a new one.
        getters.goalSessionPathStateSetter.saveGameData(
            GoalSessionPathData(pathBoard.board, pathData?.date ?: c9.w_2.w())
        )
    }

    val stats = vm.statsUseCases.statsGetter.getStats(vm.selectedRow).getOrNull()
    // Without a stats record, game data stays saved but stats are left untouched.
    if (stats == null) {
        j7.h_2.Y(vm.logTag, "NULL Stats")
        return
    }
    // Totals and streaks are copied as stored; only this session's time, score, moves, result and
    // hints are replaced.
    val updatedStats = Stats(
        stats.id,
        stats.totalGames,
        stats.wonGames,
        stats.currentStreak,
        stats.bestStreak,
        stats.totalScore,
        vm.clock.elapsedTime,
        vm.scoreStateView.value ?: 0,
        vm.moveCount,
        (if (vm.autoSolve) AutoSolvedResult else PlayerSolvedResult).value,
        vm.hintCountStateView.value ?: c9.w_2.z(vm.currentBoardType).value
    )
    vm.statsUseCases.statsSetter.saveStats(updatedStats)
    j7.h_2.Z(vm.logTag, "Stats saved.")
}

/**
 * Builds the session's game data, keeping the stored date when there is one; null when auto-solved.
 */
private fun buildGameData(vm: BoardActivityViewModel, savedData: GameData?): GameData? =
    if (vm.autoSolve) null
    else {
        GameData(
            vm.hintCountStateView.value ?: 0,
            vm.currentBoardType.value,
            vm.currentLevel.value,
            savedData?.gameOverDate ?: c9.w_2.w(),
            vm.moveCount,
            vm.clock.elapsedTime,
            vm.scoreStateView.value ?: 0,
            vm.selectedRow,
            vm.hintGenerator.hints,
            vm.hintCountStateView.value ?: 0,
            vm.errorCountStateView.value ?: 0
        )
    }
