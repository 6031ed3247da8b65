package callbacks

import animation.BoardBeginAnimation
import animation.CellPathAnimation
import animation.ScoreSizeAnimation
import com.valdaza.TutorialActivity
import com.valdaza.ui.feature.navigation.board.BoardView

/**
 * The tutorial board's observer (of the view model's onBoardUpdate): hands BoardView the tutorial's
 * board and animations, then redraws. [kind] is the observer's arity tag (4).
 */
class BoardUpdateCallback(val kind: Int, private val boardView: BoardView, private val activity: TutorialActivity) : (Any?) -> Any? {

    private val rowRemove = CellPathAnimation(1)
    private val boardBegin = BoardBeginAnimation()
    private val score = ScoreSizeAnimation()

    override fun invoke(value: Any?): Any? {
        val vm = activity.viewModel
        // The sweep over a solved step's cells, as far as it has lit them.
        val sweep = CellPathAnimation(0)
        val tutorialBoard = vm.tutorialBoard
        if (!tutorialBoard.isFinished) {
            sweep.clearDiscard(tutorialBoard.cells)
            repeat(tutorialBoard.lit) { sweep.step() }
        }
        boardView.setRenderState(
            true, false, true, rowRemove, boardBegin, vm.hintQueue, sweep, score, vm.animation,
            true, vm.currentGame, emptyList()
        )
        boardView.invalidate()
        return Unit
    }
}
