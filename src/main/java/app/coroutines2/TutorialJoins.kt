package app.coroutines2

import androidx.lifecycle.LiveData
import board.GameBoard
import com.valdaza.ui.feature.viewmodels.TutorialActivityViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/* The tutorial jobs under the names and call forms their callers use. */

/** The tap sound (TutorialCallback starts it on each tap). */
class TutorialSoundPlayer(private val model: TutorialActivityViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = tutorialSoundPlayer(model)
}

/** The add-numbers button of step 9 (UiActionHandler kind 1): appends the numbers, then step 10 plays on that board. */
class TutorialStartJob(private val model: TutorialActivityViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.currentGame.addNumbers()
        model.refreshBoard()
        tutorialStart(model)
    }
}

/** A newly loaded step's hint (TutorialStepTask): the hint job, which hints the step's pair. */
suspend fun TutorialActivityViewModel.tutorialStartJob() = tutorialStartJob2()

suspend fun TutorialActivityViewModel.tutorialTimerJob() = tutorialTimerJob(this)

/** Marks the step loaded on the main thread (TutorialCompleteLambda). */
suspend fun TutorialActivityViewModel.tutorialComplete() {
    TutorialCompleteLambda(this, null).invokeSuspend(Unit)
}

/** The next step (TutorialFinishCoroutine): TutorialStartCoroutine. */
suspend fun tutorialStart(viewModel: TutorialActivityViewModel) = tutorialStartCoroutine(viewModel)

/** A first pick (or a pick dropped): the board shows it. */
suspend fun tutorialLaunch(viewModel: TutorialActivityViewModel) {
    viewModel.refreshBoard()
}

/**
 * A refused pair: both cells blink (the highlighted cells), then the picks are dropped and the
 * step goes on.
 */
suspend fun tutorialDelayJob(viewModel: TutorialActivityViewModel) {
    val board = viewModel.currentGame
    board.highlightEnabled = true
    viewModel.hintQueue.start()
    tutorialLaunchTask(viewModel)
    withContext(Dispatchers.Main) {
        board.reset()
        board.highlightEnabled = false
        board.highlightedCells.clear()
        viewModel.refreshBoard()
    }
}

/** The selected and hinted cells 0-based, -1 for none (GameBoard keeps them 1-based, 0 for none). */
var GameBoard.selectedRow: Int
    get() = firstIndicatorRow - 1
    set(value) { firstIndicatorRow = value + 1 }
var GameBoard.selectedCol: Int
    get() = firstIndicatorCol - 1
    set(value) { firstIndicatorCol = value + 1 }
var GameBoard.hintRow: Int
    get() = firstHintRow - 1
    set(value) { firstHintRow = value + 1 }
var GameBoard.hintCol: Int
    get() = firstHintCol - 1
    set(value) { firstHintCol = value + 1 }

/** LiveData's value under the name the tutorial's sound player reads it by. */
fun <T> LiveData<T>.current(): T? = value
