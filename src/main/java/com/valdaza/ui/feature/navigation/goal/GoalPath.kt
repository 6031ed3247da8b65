package com.valdaza.ui.feature.navigation.goal

/** Rows and columns of the goal path grid. */
const val GOAL_PATH_ROWS = 9
const val GOAL_PATH_COLS = 18

/** Sessions on a goal path (GoalSessionCheck counts ranks 1..21). */
const val GOAL_PATH_SESSIONS = 21

/** The status of the session to play next (theme.nextCellColor), beside CellStatus. */
const val NEXT_SESSION_STATUS = 2

/** The level a session to play next carries (SaveBoardStatsTask marks the next one so). */
const val NEXT_SESSION_LEVEL = 13

/**
 * A new goal path: a snake through the whole 9 x 18 grid (row 0 left to right, row 1 back, ...).
 * Its first cell is the start, 21 cells spread along it are the sessions (session 1 is the one to
 * play next) and the rest are connectors. rank is a cell's place along the snake.
 */
fun newGoalPath(): Array<Array<SessionCell>> {
    val last = GOAL_PATH_ROWS * GOAL_PATH_COLS - 1
    val sessionAt = (1..GOAL_PATH_SESSIONS).associateBy { it * last / GOAL_PATH_SESSIONS }
    return Array(GOAL_PATH_ROWS) { row ->
        Array(GOAL_PATH_COLS) { col ->
            val rank = row * GOAL_PATH_COLS + if (row % 2 == 0) col else GOAL_PATH_COLS - 1 - col
            val session = sessionAt[rank] ?: 0
            val property = when {
                rank == 0 -> CellProperty.START
                session > 0 -> CellProperty.SESSION
                else -> CellProperty.CONNECTOR
            }
            val status = if (session == 1) NEXT_SESSION_STATUS else CellStatus.INACTIVE.code()
            val level = if (session == 1) NEXT_SESSION_LEVEL else 0
            SessionCell(rank, status, level, session, session, property.code(), row, col, 0f, 0f, false)
        }
    }
}
