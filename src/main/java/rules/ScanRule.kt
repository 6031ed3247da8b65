package rules

import board.BoardState
import com.valdaza.features.domain.core.structure.Cell

/** Finds a pair for a hint: the first one, in reading order, that MatchRule([kind]) accepts. */
class ScanRule(val kind: Int) {

    private val rule = MatchRule(kind)

    /** The two cells of the pair, or an empty list when [board] holds none. */
    fun pairOf(board: BoardState): List<Cell> {
        val open = board.cells.flatten().filter { it.value != 0 && !it.solvedState }
        for (i in open.indices) {
            for (j in i + 1 until open.size) {
                if (rule.conditionOf(board, open[i], open[j]) != null) return listOf(open[i], open[j])
            }
        }
        return emptyList()
    }
}
