package app.tutorial

import com.valdaza.features.domain.core.structure.Cell

/** The cells of a solved tutorial board, lit one by one (a cell per tick) before the step ends. */
class TutorialBoard {

    val cells: MutableList<Cell> = ArrayList()

    /** Set once every cell has been lit (and before the first load). */
    var isFinished = true

    /** How many of [cells] are lit. */
    var lit = 0
        private set

    fun reset() {
        lit = 0
    }

    /** Lights the next cell; false once all are lit, which finishes the board. */
    fun step(): Boolean {
        if (!isFinished && lit < cells.size) {
            lit++
            return true
        }
        isFinished = true
        return false
    }
}
