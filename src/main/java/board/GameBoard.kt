package board

import app.tutorial.TutorialResult
import c7.Condition
import com.valdaza.features.domain.core.structure.Cell
import kotlin.jvm.internal.Ref
import rules.ClearRule
import rules.MatchRule
import rules.ScanRule
import rules.ShuffleRule

/**
 * The game board: its rows of cells (at least [size] rows of [size] cells, empty cells padding the
 * end), the player's selection, the hint and the highlighted cells, under the given rules. Each
 * selection is reported to [listener].
 */
class GameBoard(
    private val matchRules: List<MatchRule>,
    private val scanRules: List<ScanRule>,
    private val clearRule: ClearRule,
    private val shuffleRule: ShuffleRule,
) : BoardState() {

    var listener: ViewModelEventListener? = null

    /** Starts a new board holding [values] in reading order. */
    fun setBoard(values: IntArray) {
        cells = ArrayList()
        append(values.toList())
    }

    /**
     * Selects the cell at the 1-based [row] and [col] (as BoardView reports touches). The first
     * pick is kept, picking it again drops it, and a second pick either solves both cells or is
     * refused and stays marked (with both cells highlighted) until [reset]. Empty and solved cells
     * are ignored.
     */
    fun select(row: Int, col: Int) {
        if (!isInside(row - 1, col - 1)) return
        val cell = cells[row - 1][col - 1]
        if (cell.value == 0 || cell.solvedState) return
        val condition = Ref.ObjectRef<Condition>()
        if (firstIndicatorRow == 0 || (firstIndicatorRow == row && firstIndicatorCol == col)) {
            if (firstIndicatorRow == 0) {
                firstIndicatorRow = row
                firstIndicatorCol = col
            } else {
                reset()
            }
            listener?.onEvent(false, false, false, condition)
            return
        }
        val first = cells[firstIndicatorRow - 1][firstIndicatorCol - 1]
        condition.element = matchRules.firstNotNullOfOrNull { it.conditionOf(this, first, cell) }
        val matched = condition.element
        if (matched != null) {
            first.solvedState = true
            cell.solvedState = true
            reset()
            listener?.onEvent(true, matched.withDistance, false, condition)
        } else {
            secondIndicatorRow = row
            secondIndicatorCol = col
            highlightedCells.clear()
            highlightedCells.add(TutorialResult(first.row, first.col))
            highlightedCells.add(TutorialResult(cell.row, cell.col))
            listener?.onEvent(false, false, true, condition)
        }
    }

    /** Drops the selection. */
    fun reset() {
        firstIndicatorRow = 0
        firstIndicatorCol = 0
        secondIndicatorRow = 0
        secondIndicatorCol = 0
    }

    /** Drops the hint. */
    fun clear() {
        firstHintRow = 0
        firstHintCol = 0
        secondHintRow = 0
        secondHintCol = 0
    }

    /** Drops the selection and the hint. */
    fun clearAll() {
        reset()
        clear()
    }

    /** The cells still on the board, solved or not; none once the board is cleared. */
    fun pendingSteps(): List<Cell> = cells.flatten().filter { it.value != 0 }

    /** The unsolved cells, in reading order. */
    fun initialCells(): List<Cell> = pendingSteps().filter { !it.solvedState }

    /** Solves every cell left on the board. */
    fun markCompleted() = pendingSteps().forEach { it.solvedState = true }

    /** Every cell of the rows that are to be cleared. */
    fun cellsToClear(): List<Cell> = clearRule.rowsToClear(this).flatMap { cells[it] }

    /** A pair the player can solve, or an empty list. */
    fun findPair(): List<Cell> = scanRules.map { it.pairOf(this) }.firstOrNull { it.isNotEmpty() } ?: emptyList()

    /** Adds the numbers: appends the unsolved numbers and returns the (0-based) new positions. */
    fun addNumbers(): List<TutorialResult> = append(shuffleRule.numbersToAdd(this))

    /** Writes [values] after the last number and pads the board to [size] rows. */
    private fun append(values: List<Int>): List<TutorialResult> {
        var index = cells.flatten().indexOfLast { it.value != 0 } + 1
        val added = ArrayList<TutorialResult>()
        for (value in values) {
            val row = index / size
            val col = index % size
            while (cells.size <= row) cells.add(emptyRow(cells.size))
            cells[row][col] = Cell(row, col, value, false)
            added.add(TutorialResult(row, col))
            index++
        }
        while (cells.size < size) cells.add(emptyRow(cells.size))
        return added
    }

    private fun emptyRow(row: Int): MutableList<Cell> = MutableList(size) { Cell(row, it, 0, false) }
}
