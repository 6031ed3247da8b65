package app.coroutines2

import com.valdaza.ui.feature.viewmodels.TutorialActivityViewModel
import kotlinx.coroutines.delay

// Loads the tutorial cells into the board, then steps the board every 25 ms until it is done and finishes.
suspend fun tutorialLoopJob(model: TutorialActivityViewModel) {
    val initialBoard = model.currentGame.initialCells()
    val tutorialBoard = model.tutorialBoard
    tutorialBoard.reset()
    tutorialBoard.isFinished = false
    tutorialBoard.cells.clear()
    tutorialBoard.cells.addAll(initialBoard)
    while (true) {
        if (tutorialBoard.step()) {
            delay(25L)
            model.refreshBoard()
        } else {
            tutorialBoard.reset()
            model.currentGame.markCompleted()
            model.refreshBoard()
            model.finish()
            return
        }
    }
}
