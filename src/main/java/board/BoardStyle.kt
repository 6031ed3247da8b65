package board

/** How the board is drawn; only the default exists. */
sealed class BoardStyle

object DefaultBoardStyle : BoardStyle()
