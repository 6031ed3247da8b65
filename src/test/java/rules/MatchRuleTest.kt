/*
 * Builds small boards from digit strings and asks two MatchRule instances, made with 0 and 1,
 * which condition links a pair of cells. In these tests rule 0 answers with the horizontal and
 * last-first conditions, and rule 1 answers with the vertical and diagonal ones. Each condition
 * joins numbers that are equal or sum to ten, either side by side or across solved cells. Every
 * other pair gives null.
 */
package rules

import board.BoardState
import c7.DiagonalCondition
import c7.DiagonalWithDistanceCondition
import c7.HorizontalCondition
import c7.HorizontalWithDistanceCondition
import c7.LastFirstCondition
import c7.LastFirstWithDistanceCondition
import c7.VerticalCondition
import c7.VerticalWithDistanceCondition
import com.valdaza.features.domain.core.structure.Cell
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MatchRuleTest {

    private val inOrder = MatchRule(0)
    private val inLine = MatchRule(1)

    /** One string per row of 9: a digit is an unsolved number, 0 an empty cell, x a solved 5. */
    private fun board(vararg rows: String) = BoardState().apply {
        cells = rows.mapIndexed { r, row ->
            row.mapIndexed { c, ch -> Cell(r, c, if (ch == 'x') 5 else ch - '0', ch == 'x') }.toMutableList()
        }.toMutableList()
    }

    /**
     * Takes cells as (row, column) pairs and passes them to conditionOf in the given order, so a
     * test can swap them to show that the order does not matter.
     */
    private fun BoardState.pair(rule: MatchRule, a: Pair<Int, Int>, b: Pair<Int, Int>) =
        rule.conditionOf(this, cells[a.first][a.second], cells[b.first][b.second])

    @Test
    fun eachConditionJoinsEqualOrTenSummingPairs() {
        // In row 0, 3 and 7 are adjacent and sum to ten, and 7 and 3 sit two apart with a solved
        // cell between. Down column 0, 3 over 7 sums to ten. The 7 at row 1 and the 3 at row 2,
        // column 1 meet on a diagonal.
        val b = board("37x3x9000", "700000000", "330000000")
        assertEquals(HorizontalCondition, b.pair(inOrder, 0 to 0, 0 to 1))
        assertEquals(HorizontalWithDistanceCondition, b.pair(inOrder, 0 to 1, 0 to 3))
        assertEquals(VerticalCondition, b.pair(inLine, 0 to 0, 1 to 0))
        assertEquals(VerticalWithDistanceCondition, board("300000000", "x00000000", "700000000").pair(inLine, 0 to 0, 2 to 0))
        assertEquals(DiagonalCondition, b.pair(inLine, 1 to 0, 2 to 1))
        assertEquals(DiagonalWithDistanceCondition, board("100000000", "0x0000000", "009000000").pair(inLine, 0 to 0, 2 to 2))
        // Row 0 is solved up to its last cell, so its 4 meets the 6 that opens row 1.
        assertEquals(LastFirstCondition, board("xxxxxxxx4", "600000000").pair(inOrder, 0 to 8, 1 to 0))
        // The solved cells at columns 7 and 8 and the solved first cell of row 1 lie between 4 and
        // 6, which gives the distance form.
        assertEquals(LastFirstWithDistanceCondition, board("xxxxxx4xx", "x60000000").pair(inOrder, 0 to 6, 1 to 1))
    }

    @Test
    fun refusesOtherValuesBlockedPathsAndSolvedCells() {
        val b = board("3453x7000", "x00000000", "500000000")
        assertNull(b.pair(inOrder, 0 to 0, 0 to 1))                 // 3 and 4
        assertNull(b.pair(inOrder, 0 to 0, 0 to 3))                 // 4 and 5 stand between
        assertNull(b.pair(inLine, 0 to 3, 0 to 5))                  // a row is no column or diagonal
        assertNull(b.pair(inOrder, 0 to 4, 0 to 2))                 // a solved cell takes no part
        // 4 and 6 sum to ten, but the unsolved 7 between them blocks the column.
        assertNull(board("400000000", "700000000", "600000000").pair(inLine, 0 to 0, 2 to 0))
        // 1 and 9 sum to ten but lie a knight's move apart, on no column or diagonal.
        assertNull(board("100000000", "090000000").pair(inLine, 0 to 0, 1 to 2))
    }

    @Test
    fun lastFirstWrapsOverRowEndsOnlyThroughSolvedOrEmptyCells() {
        assertEquals(LastFirstCondition, board("xxxxxxxx4", "600000000").pair(inOrder, 1 to 0, 0 to 8))
        // 4 and 6 also share column 1, yet rule 0 reports the last-first distance form. It wraps
        // through the solved rest of row 0, all of row 1 and the solved start of row 2.
        assertEquals(LastFirstWithDistanceCondition, board("x4xxxxxxx", "xxxxxxxxx", "x60000000").pair(inOrder, 0 to 1, 2 to 1))
        // The unsolved 1 that opens row 1 blocks the wrap; the unsolved 5 before the 4 lies
        // outside the path.
        assertNull(board("xxxxxxx54", "160000000").pair(inOrder, 0 to 8, 1 to 1))
    }
}
