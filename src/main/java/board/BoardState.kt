package board

import app.tutorial.TutorialResult
import com.valdaza.features.domain.core.structure.Cell

/**
 * What BoardView draws: the rows of cells, the selected (indicator) and hinted cells as 1-based
 * positions (0 for none), and the highlighted cells (0-based) while highlightEnabled is set.
 */
open class BoardState {

    /** The rows, each of [size] cells; an empty cell has value 0. */
    var cells: MutableList<MutableList<Cell>> = ArrayList()

    /** Cells per row. */
    val size = 9

    var firstIndicatorRow = 0
    var firstIndicatorCol = 0
    var secondIndicatorRow = 0
    var secondIndicatorCol = 0

    var firstHintRow = 0
    var firstHintCol = 0
    var secondHintRow = 0
    var secondHintCol = 0

    val highlightedCells: MutableList<TutorialResult> = ArrayList()
    var highlightEnabled = false

    /** Whether the 0-based [row], [col] is on the board. */
    fun isInside(row: Int, col: Int): Boolean = row in cells.indices && col in cells[row].indices
}
