package goalpath

import app.tutorial.TutorialResult
import com.valdaza.ui.feature.navigation.goal.SessionCell
import com.valdaza.ui.feature.navigation.goal.newGoalPath

/** The daily goal path as GoalSessionPathData stores it; its cells are found by session rank. */
class GoalPathBoard {

    /** A new path until a stored one is set. */
    var board: Array<Array<SessionCell>> = newGoalPath()

    /** The position of the cell of session [rank], or null. */
    fun cellAt(rank: Int): TutorialResult? {
        board.forEachIndexed { row, cells ->
            cells.forEachIndexed { col, cell -> if (cell.sessionRank == rank) return TutorialResult(row, col) }
        }
        return null
    }

    fun setCellState(row: Int, col: Int, status: Int) {
        board[row][col] = board[row][col].copy(status = status)
    }

    /** Stores the level the session was (or is to be) played at. */
    fun setGoal(row: Int, col: Int, level: Int) {
        board[row][col] = board[row][col].copy(level = level)
    }
}
