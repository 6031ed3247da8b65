package rules

import board.BoardState
import c7.Condition
import c7.DiagonalCondition
import c7.DiagonalWithDistanceCondition
import c7.HorizontalCondition
import c7.HorizontalWithDistanceCondition
import c7.LastFirstCondition
import c7.LastFirstWithDistanceCondition
import c7.VerticalCondition
import c7.VerticalWithDistanceCondition
import com.valdaza.features.domain.core.structure.Cell
import kotlin.math.abs
import kotlin.math.sign

/**
 * Whether two cells form a pair: both unsolved numbers, equal or summing to ten, and joined with
 * only solved or empty cells between them. [kind] 0 joins them in reading order (in a row, or from
 * the end of one row over to a later row); any other kind joins them in a column or on a diagonal.
 */
class MatchRule(val kind: Int) {

    /** The condition that joins [first] and [second] on [board] under this rule, or null. */
    fun conditionOf(board: BoardState, first: Cell, second: Cell): Condition? {
        if (first === second || !isOpen(first) || !isOpen(second)) return null
        if (first.value != second.value && first.value + second.value != 10) return null
        return if (kind == 0) inReadingOrder(board, first, second) else inLine(board, first, second)
    }

    private fun isOpen(cell: Cell) = cell.value != 0 && !cell.solvedState

    private fun isPassable(cell: Cell) = cell.value == 0 || cell.solvedState

    private fun inReadingOrder(board: BoardState, first: Cell, second: Cell): Condition? {
        val from = minOf(first.row * board.size + first.col, second.row * board.size + second.col)
        val to = maxOf(first.row * board.size + first.col, second.row * board.size + second.col)
        for (index in from + 1 until to) {
            if (!isPassable(board.cells[index / board.size][index % board.size])) return null
        }
        val next = to == from + 1
        return when {
            first.row == second.row -> if (next) HorizontalCondition else HorizontalWithDistanceCondition
            next -> LastFirstCondition
            else -> LastFirstWithDistanceCondition
        }
    }

    private fun inLine(board: BoardState, first: Cell, second: Cell): Condition? {
        val rows = second.row - first.row
        val cols = second.col - first.col
        if (rows == 0 || (cols != 0 && abs(rows) != abs(cols))) return null
        for (step in 1 until abs(rows)) {
            if (!isPassable(board.cells[first.row + step * rows.sign][first.col + step * cols.sign])) return null
        }
        val next = abs(rows) == 1
        return when {
            cols == 0 -> if (next) VerticalCondition else VerticalWithDistanceCondition
            next -> DiagonalCondition
            else -> DiagonalWithDistanceCondition
        }
    }
}
