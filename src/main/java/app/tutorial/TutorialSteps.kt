package app.tutorial

import board.GameBoard
import com.valdaza.features.domain.core.structure.Cell
import com.valdaza.ui.feature.viewmodels.TutorialActivityViewModel

/** The step's pair to hint (TutorialHintJob) and the hint cells (1-based) on the tutorial board. */
class TutorialHints(private val board: GameBoard) {

    /** The pair the player can match on the step's board, or an empty list. */
    fun hints(): List<Cell> = board.findPair()

    var hintRow1: Int
        get() = board.firstHintRow
        set(value) { board.firstHintRow = value }
    var hintCol1: Int
        get() = board.firstHintCol
        set(value) { board.firstHintCol = value }
    var hintRow2: Int
        get() = board.secondHintRow
        set(value) { board.secondHintRow = value }
    var hintCol2: Int
        get() = board.secondHintCol
        set(value) { board.secondHintCol = value }
}

/** The tutorial board as TutorialStepTask loads a step: its numbers and the step's number. */
class TutorialStepBoard(private val model: TutorialActivityViewModel) {

    private val board get() = model.currentGame

    fun reset() = board.reset()

    fun clear() = board.clear()

    fun setBoard(values: IntArray) = board.setBoard(values)

    fun pendingSteps(): List<Cell> = board.pendingSteps()

    /** Shows the step [level] (the model's step index): its texts follow. */
    fun setLevel(level: Int) {
        model.currentStep.post(level > 0)
    }
}

/** Counts the tutorial's taps: [counter] the refused pairs, [clock] the first picks. */
class TapCounter {

    var count = 0
        private set

    fun incrementCount() {
        count++
    }

    fun initialize() {
        count = 0
    }
}
