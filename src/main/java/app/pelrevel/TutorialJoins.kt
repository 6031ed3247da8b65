package app.pelrevel

import app.tutorial.TutorialResult

/* A tapped cell (BoardView's 1-based row and column) under the names TutorialCallback reads. */

val TutorialResult.type: Int get() = row

val TutorialResult.coins: Int get() = col
