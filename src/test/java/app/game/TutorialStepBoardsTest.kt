/*
 * Checks that each board in TutorialBoards holds exactly one matchable pair, of the kind its step
 * shows. Each board is loaded into a fresh tutorial view model's game. Every unordered pair of
 * pending cells is tried against both match rules. The conditions found must equal a one-element
 * list of the expected kind.
 */
package app.game

import c7.Condition
import c7.DiagonalCondition
import c7.DiagonalWithDistanceCondition
import c7.HorizontalCondition
import c7.HorizontalWithDistanceCondition
import c7.LastFirstCondition
import c7.LastFirstWithDistanceCondition
import c7.VerticalCondition
import c7.VerticalWithDistanceCondition
import com.valdaza.ui.feature.viewmodels.TutorialActivityViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import rules.MatchRule

/** Each tutorial step's board holds the one pair its step teaches, under the game's match rules. */
class TutorialStepBoardsTest {

    /**
     * The two match rules each pair is tried against.
     */
    private val rules = listOf(MatchRule(0), MatchRule(1))

    private fun pairsOf(values: IntArray): List<Condition> {
        // Each call builds a fresh view model, so no board state carries between steps.
        val board = TutorialActivityViewModel().currentGame.apply { setBoard(values) }
        return pairsOf(board)
    }

    private fun pairsOf(board: board.GameBoard): List<Condition> {
        val cells = board.pendingSteps()
        // Each pending cell is paired only with the ones after it, so a pair is tried once. A pair
        // that both rules accept adds two conditions and fails the check.
        return cells.flatMapIndexed { i, a -> cells.drop(i + 1).flatMap { b -> rules.mapNotNull { it.conditionOf(board, a, b) } } }
    }

    @Test
    fun stepsOneToNineEachHoldOnlyThePairTheirStepTeaches() {
        val steps = listOf(
            TutorialBoards.step1 to HorizontalCondition, TutorialBoards.step2 to HorizontalWithDistanceCondition,
            TutorialBoards.step3 to VerticalCondition, TutorialBoards.step4 to VerticalWithDistanceCondition,
            TutorialBoards.step5 to DiagonalCondition, TutorialBoards.step6 to DiagonalWithDistanceCondition,
            TutorialBoards.step7 to LastFirstCondition, TutorialBoards.step8 to LastFirstWithDistanceCondition,
            TutorialBoards.step9 to HorizontalCondition)
        // Step 9 expects the horizontal pair again, like step 1.
        steps.forEachIndexed { i, (values, kind) -> assertEquals("step ${i + 1}", listOf(kind), pairsOf(values)) }
    }
}
