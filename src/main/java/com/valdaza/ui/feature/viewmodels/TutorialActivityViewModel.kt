package com.valdaza.ui.feature.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import animation.OpacityAnimation
import app.coroutines2.ViewModelEventRouter
import app.coroutines2.tutorialLoopStarter
import app.coroutines2.tutorialStartJob2
import app.coroutines2.tutorialStartJob3
import app.game.TutorialBoards
import app.pelrevel.TutorialHolder
import app.tutorial.TapCounter
import app.tutorial.TutorialBoard
import app.tutorial.TutorialFlag
import app.tutorial.TutorialHints
import app.tutorial.TutorialStepBoard
import app.tutorial.TutorialTimer
import board.GameBoard
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import rules.ClearRule
import rules.MatchRule
import rules.ScanRule
import rules.ShuffleRule

/**
 * The tutorial screen's state: the guided board under the game's rules, the sweep over a solved
 * step's cells, the hint and highlighted-cell blinks, and the flags the screen observes.
 * SwitchingProvider (id 9) builds it without arguments.
 *
 * The guide (step 0) ticks until the proceed card stops [timer]; each step then loads its board
 * and hints its pair (TutorialStepTask). A matched pair solves the step's board ([finish]); with
 * no pair left the next step follows ([restartHintLoop]). Adding numbers on step 9 appends them,
 * and step 10 plays on that board; after step 10 the tutorial is complete.
 */
class TutorialActivityViewModel : ViewModel() {

    /** The guided board the player taps; it starts as the guide's board. */
    val currentGame = GameBoard(
        listOf(MatchRule(1), MatchRule(0)), listOf(ScanRule(0), ScanRule(1)), ClearRule(), ShuffleRule()
    )

    /** Lights the board's cells one by one once a step's pair is matched. */
    val tutorialBoard = TutorialBoard()

    /** The hint cells' blink. */
    val animation = OpacityAnimation(1)

    /** The highlighted cells' blink. */
    val hintQueue = OpacityAnimation(0)

    /** Set to redraw the board. */
    val onBoardUpdate = TutorialFlag()

    /** Set when a step's board is done (see [finish]); the step task then sets both after each step. */
    @JvmField
    val finished = TutorialFlag(false)

    /** Set to show the current step's texts ([currentBoardType]); false shows the guide. */
    val currentStep = TutorialFlag(false)

    /** The step texts' flag under the name TutorialCompleteLambda sets it by (a field: Java reads it). */
    @JvmField
    val completed: TutorialFlag = currentStep

    /** Set true when a step is solved: the screen vibrates. */
    val announcement = TutorialFlag()

    /** Toggled before each step starts. */
    val tutorialChangeState = TutorialFlag(false)

    var tutorialHolder: TutorialHolder? = null

    /** The tap-sound job of the last tap. */
    var job: Job? = null

    /** The current step: 0 the guide, 1 to 10 the steps, 11 the tutorial is complete. */
    var stepIndex = 0
    var tapCount = 0
    var isBusy = false
    var enabled = false

    val timer = TutorialTimer()
    val counter = TapCounter()
    val clock = TapCounter()

    /** The names the jobs and the screen use for the members above. */
    val currentBoardType: Int get() = stepIndex
    val completedState: TutorialFlag get() = currentStep
    val highlightState: TutorialFlag get() = onBoardUpdate
    val activityHolder: TutorialHolder? get() = tutorialHolder
    val moveHistory: OpacityAnimation get() = animation
    val repository: GameBoard get() = currentGame
    val pendingResult = Selection()
    val tutorialState = TutorialHints(currentGame)
    val boardState = TutorialStepBoard(this)

    /** A tap on the board (1-based row and column, as BoardView reports it). */
    inner class Selection {
        fun set(row: Int, col: Int) = currentGame.select(row, col)
    }

    init {
        currentGame.setBoard(TutorialBoards.step2)
        currentGame.listener = ViewModelEventRouter(this, 1)
    }

    /** Starts the guide's tick loop; stopping [timer] opens the first step. */
    fun startLoop() {
        viewModelScope.launch { tutorialLoopStarter(this@TutorialActivityViewModel) }
    }

    /** Asks the screen to draw the board again; jobs call it off the main thread. */
    fun refreshBoard() {
        onBoardUpdate.postValue(true)
    }

    fun refreshTutorial() = refreshBoard()

    /** Marks the current step's board as finished (solved): announces it and looks for a pair left. */
    fun finish() {
        finished.postValue(true)
        announcement.postValue(true)
        viewModelScope.launch { tutorialStartJob2() }
    }

    /** No pair is left on the step's board: the next step follows. */
    fun restartHintLoop() {
        viewModelScope.launch { app.coroutines2.tutorialFinish(this@TutorialActivityViewModel) }
    }

    /** Loads the next step. */
    suspend fun runTutorialStep() = tutorialStartJob3(this)

    companion object {
        /** Clears the board and starts the next step (TutorialFinishCoroutine). */
        suspend fun tutorialFinish(viewModel: TutorialActivityViewModel) = app.coroutines2.tutorialFinish(viewModel)
    }
}
