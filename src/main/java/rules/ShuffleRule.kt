package rules

import board.BoardState

/** "Add numbers": the unsolved numbers of the board, in reading order, are written again after its last cell. */
class ShuffleRule {

    /** The numbers to append to [board]. */
    fun numbersToAdd(board: BoardState): List<Int> =
        board.cells.flatten().filter { it.value != 0 && !it.solvedState }.map { it.value }
}
