package app.coroutines2

import app.effects.LargeClearEffect
import app.effects.SmallClearEffect
import app.game.ScoreReward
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
    while (model.boardGenerator.step()) {
        model.refreshBoard()
        delay(25L)
        model.refreshBoard()
    }
    model.boardGenerator.reset()
    val game = model.game
    val rows = game.rows
    if (rows.isNotEmpty()) {
        val completeRows = ArrayList<Int>()
        for (row in 0 until rows.size) {
            var rowComplete = true
            val rowList = rows[row]
            for (col in 0 until rowList.size) {
                val cell = rowList[col] as Cell
                if (game.hasCell(row, col)) {
                    if (col != 0 || cell.value != 0) {
                        if (cell.value != 0 && !cell.isMatched) {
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
            val kept = ArrayList<Any>()
            for (row in 0 until rows.size) {
                if (!completeRows.contains(row)) {
                    kept.add(rows[row])
                }
            }
            rows.clear()
            rows.addAll(kept)
            if (rows.size < game.gridSize) {
                while (rows.size != game.gridSize) {
                    val appended = ArrayList<Cell>(game.gridSize)
                    for (i in 0 until game.gridSize) {
                        appended.add(Cell(-1, -1, 0, false))
                    }
                    rows.add(appended)
                }
            }
            for (x in 0 until rows.size) {
                val rowList = rows[x]
                for (y in 0 until rowList.size) {
                    (rowList[y] as Cell).row = x
                    (rowList[y] as Cell).column = y
                }
            }
            AdLog.debug("Matrix", "ROW Removed.")
        }
    }
    async { boardDelayedRefresh(model) }
    withContext(Dispatchers.Main) {
        dispatchContinuation(model)
    }
    model.refreshBoard()
    model.refreshBoard()
    val stats = model.clock
    val deltaCells = ScoreReward.ROW_CLEAR.points
    stats.total += deltaCells
    stats.lastGain = deltaCells
    model.messageState.update(stats.total.toString())
    model.statusState.update("+" + stats.lastGain)
    val effect = if (cells.size > 9) {
        LargeClearEffect
    } else {
        SmallClearEffect
    }
    BoardActivityViewModel.emitEffect(model, effect)
    BoardActivityViewModel.onBoardUpdated(model)
}
