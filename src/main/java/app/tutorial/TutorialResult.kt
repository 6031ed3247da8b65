package app.tutorial

/**
 * A board position (0-based row and column): a selected, hinted or highlighted cell.
 */
data class TutorialResult(val row: Int, val col: Int)
