package rules

import board.BoardState

/** A row is cleared once it holds solved cells and nothing else but empty ones. */
class ClearRule {

    /** The indices of the rows of [board] to clear. */
    fun rowsToClear(board: BoardState): List<Int> = board.cells.indices.filter { row ->
        board.cells[row].all { it.value == 0 || it.solvedState } && board.cells[row].any { it.value != 0 }
    }
}
