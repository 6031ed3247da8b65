/*
 * Steps the board generator to its end, then scans the game grid for finished rows, drops them,
 * pads the grid back to full size with blank cells and renumbers every cell. It then starts a
 * delayed refresh, resizes the saved solution on the main thread, adds the row-clear reward to the
 * score and posts it. Last, it checks for an achievement chosen by how many cells were passed in.
 */
package app.coroutines2

import app.game.ScoreReward
import c7.MultipleRowClearCondition
import c7.SingleRowClearCondition
import app.main.AdLog
import com.valdaza.features.domain.core.structure.Cell
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Finishes the board animation, removes completed rows, refills the grid, then updates score and effects.
suspend fun CoroutineScope.boardRowClearJob(model: BoardActivityViewModel, cells: List<Any>) {
    // Each generator step refreshes the board twice, 25 ms apart.
    while (model.boardGenerator.step()) {
        model.refreshBoard()
        delay(25L)
        model.refreshBoard()
    }
    model.boardGenerator.finish()
    val game = model.game
    val rows = game.cells
    if (rows.isNotEmpty()) {
        val completeRows = ArrayList<Int>()
        for (row in 0 until rows.size) {
            var rowComplete = true
            val rowList = rows[row]
            for (col in 0 until rowList.size) {
                val cell = rowList[col] as Cell
                if (game.isInside(row, col)) {
                    // Cells outside the game area are skipped. A nonzero cell that is not yet
                    // solved marks the row incomplete. Zero cells after the first column are
                    // ignored.
                    if (col != 0 || cell.value != 0) {
                        if (cell.value != 0 && !cell.solvedState) {
                            rowComplete = false
                            break
                        }
                    } else {
                        // An empty first cell counts the whole row as complete.
                        break
                    }
                }
            }
            if (rowComplete) {
                completeRows.add(row)
            }
        }
        if (completeRows.isNotEmpty()) {
            // The surviving rows are copied out and put back into the same list, so game.cells is
            // changed in place and keeps its order.
            val kept = ArrayList<MutableList<Cell>>()
            for (row in 0 until rows.size) {
                if (!completeRows.contains(row)) {
                    kept.add(rows[row])
                }
            }
            rows.clear()
            rows.addAll(kept)
            // Blank rows go at the end: with size 9 and two rows removed, 7 rows remain and two
            // rows of nine blank cells are added.
            if (rows.size < game.size) {
                while (rows.size != game.size) {
                    val appended = ArrayList<Cell>(game.size)
                    for (i in 0 until game.size) {
                        appended.add(Cell(-1, -1, 0, false))
                    }
                    rows.add(appended)
                }
            }
            // Each cell's row and col are reset to its new index, so a cell below one removed row
            // moves up by one.
            for (x in 0 until rows.size) {
                val rowList = rows[x]
                for (y in 0 until rowList.size) {
                    (rowList[y] as Cell).row = x
                    (rowList[y] as Cell).col = y
                }
            }
            AdLog.log("Matrix", "ROW Removed.")
        }
    }
    // The delayed refresh is started and not awaited.
    async { boardDelayedRefresh(model) }
    withContext(Dispatchers.Main) {
        model.savedSolution?.resizeBoard(false)
    }
    model.refreshBoard()
    model.refreshBoard()
    val stats = model.clock
    // The reward is the same whether one row or several were cleared.
    val deltaCells = ScoreReward.ROW_CLEAR.points
    stats.score += deltaCells
    stats.lastGain = deltaCells
    model.scoreState.postValue(stats.score.toString())
    model.scoreGainState.postValue("+" + stats.lastGain)
    // More than one row's cells means more than one row was cleared.
    val effect = if (cells.size > 9) {
        MultipleRowClearCondition
    } else {
        SingleRowClearCondition
    }
    BoardActivityViewModel.checkAchievement(model, effect)
    BoardActivityViewModel.onBoardUpdated(model)
}
