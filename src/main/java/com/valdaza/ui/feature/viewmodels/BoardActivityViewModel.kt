package com.valdaza.ui.feature.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import coroutines.ActivityUtil
import coroutines.Job

import base.BoardEvent

import events.AddNumbersEvent
import events.AttachListenerEvent
import events.BoardStyleEvent
import events.CellSelectedEvent
import events.ClearEvent
import events.DifficultyEvent
import events.DismissEvent
import events.ExitEvent
import events.GameEndEvent
import events.GameTypeEvent
import events.HintEvent
import events.LoadGameEvent
import events.PauseEvent
import events.RefreshEvent
import events.ReplayEvent
import events.ResetStatusEvent
import events.SelectedColumnEvent
import events.StartTimerEvent

import app.main.AppLogger
import app.game.AppSharedPrefUseCases
import app.coroutines2.AddNumbersJob
import app.coroutines2.BoardCallbacks
import app.coroutines2.ClearBoardJob
import app.coroutines2.HintJob
import app.coroutines2.LoadGameJob
import app.coroutines2.MatchCheckJob
import app.coroutines2.ProcessResultJob
import app.coroutines2.RefreshBoardJob
import app.coroutines2.ReplayJob
import app.coroutines2.SaveStatsJob
import app.coroutines2.StartGameJob
import app.coroutines2.TimerJob
import app.prefs.DefaultSharedPrefUseCases
import app.stats.StatsRepository

import counters.MoveStats

import board.BoardStyle
import board.ClassicGameType
import board.DefaultBoardStyle
import board.Difficulty
import board.EasyDifficulty
import board.GameBoard
import board.GameType
import board.HardDifficulty
import board.MediumDifficulty

import rules.ClearRule
import rules.MatchRule
import rules.ScanRule
import rules.ShuffleRule

import snapshot.BoardSnapshot

import uistate.BoardExitState
import uistate.BoardIdleState
import uistate.BoardMessageState
import uistate.BoardPausedState

import kotlin.jvm.internal.i_2

class BoardActivityViewModel(
    val appSharedPrefUseCases: AppSharedPrefUseCases,
    val statsUseCases: StatsRepository,
    val defaultSharedPrefUseCases: DefaultSharedPrefUseCases
) : ViewModel() {

    var moveCount: Int = 0
    var isTimerRunning = false
    var isBoardLocked = false
    var isAnimating = false
    var isSaved = false
    var hintJob: Job? = null
    var savedBoard: BoardSnapshot? = null
    var savedSolution: BoardSnapshot? = null
    var sessionJob: Job? = null
    var isNoteMode = false
    var timerJob: Job? = null

    val logTag = "BoardActivityViewModel"
    val pauseState = MutableLiveData(false)
    /**
     * Same instance as pauseState. PauseEvent posts to gameEventState, not to this.
     */
    val pauseStateView: MutableLiveData<Boolean> = pauseState
    val loadingState = MutableLiveData(false)

    /**
     * Fixed at true; no event here changes it.
     */
    val isSoundEnabled: Boolean = true

    val primaryMatchRule = MatchRule(1)
    val shuffleRule = ShuffleRule()
    val primaryScanRule = ScanRule(0)
    val secondaryMatchRule = MatchRule(0)
    val clearRule = ClearRule()
    val secondaryScanRule = ScanRule(1)
    val moveHistory = ArrayList<Any>()
    val gameBoard = GameBoard()

    var gameType: GameType = ClassicGameType
    var boardStyle: BoardStyle = DefaultBoardStyle
    /**
     * Must stay declared before gridSizeState, whose initializer reads it.
     */
    var currentDifficulty: Difficulty = EasyDifficulty
    /**
     * Both start at -1. Only SelectedColumnEvent updates the column, and nothing here sets the
     * row.
     */
    var selectedRow: Int = -1
    var selectedCol: Int = -1
    val clock = MoveStats()

    /**
     * Placeholder text until the timer job posts a time.
     */
    val timeState = MutableLiveData("--:--")
    val timeStateView: MutableLiveData<String> = timeState

    val gameIdState = MutableLiveData("")
    val gameIdStateView: MutableLiveData<String> = gameIdState

    val difficultyState = MutableLiveData("Easy")
    val difficultyStateView: MutableLiveData<String> = difficultyState

    val errorCountState = MutableLiveData(0)
    val errorCountStateView: MutableLiveData<Int> = errorCountState

    val hintCountState = MutableLiveData(0)
    val hintCountStateView: MutableLiveData<Int> = hintCountState

    /**
     * Evaluated once at construction, while currentDifficulty is still EasyDifficulty, so it
     * starts at 12. DifficultyEvent updates only the label, not this value.
     */
    val gridSizeState = MutableLiveData(
        when (currentDifficulty) {
            is HardDifficulty -> 4
            is MediumDifficulty -> 8
            else -> 12
        }
    )
    val gridSizeStateView: MutableLiveData<Int> = gridSizeState

    val isWinState = MutableLiveData(false)
    val isSolvedState = MutableLiveData(false)

    val isNoteState = MutableLiveData(false)
    val isNoteStateView: MutableLiveData<Boolean> = isNoteState

    val isHintState = MutableLiveData(false)
    val isHintStateView: MutableLiveData<Boolean> = isHintState

    val messageState = MutableLiveData("")
    val messageStateView: MutableLiveData<String> = messageState

    val statusState = MutableLiveData("")
    val statusStateView: MutableLiveData<String> = statusState

    /**
     * Starts idle. DismissEvent returns it here after a pause, exit or message state.
     */
    val gameEventState = MutableLiveData<Any>(BoardIdleState)
    val gameEventStateView: MutableLiveData<Any> = gameEventState

    val actionsList = ArrayList<Any>()
    val eventsList = ArrayList<Any>()

    /**
     * Dispatches one board event. Event types not listed match no branch and change nothing. Most
     * branches only launch a job in this model's scope and return without waiting for it.
     */
    fun handleEvent(event: BoardEvent) {
        val uiState = gameEventState
        when (event) {
            is DismissEvent -> uiState.h(BoardIdleState)
            is ResetStatusEvent -> {
                // Clock and status text are reset together so both read zero.
                clock.value = 0
                statusState.h("0")
            }
            is LoadGameEvent -> AppLogger.launch(ActivityUtil.scopeOf(this), null, LoadGameJob(this, null), 3)
            is CellSelectedEvent -> {
                val cell = event.cell
                // The board selection is updated before the match check is launched, so the check
                // sees the new cell.
                gameBoard.select(cell.row, cell.column)
                // Any running sessionJob is cancelled first. The match-check job itself is not
                // stored in sessionJob.
                val job = sessionJob
                if (job != null) {
                    AppLogger.cancel(job)
                }
                checkMatches()
            }
            is AddNumbersEvent -> AppLogger.launch(ActivityUtil.scopeOf(this), null, AddNumbersJob(this, null), 3)
            is ReplayEvent -> AppLogger.launch(ActivityUtil.scopeOf(this), null, ReplayJob(this, event.payload, null), 3)
            is PauseEvent -> uiState.h(BoardPausedState)
            is ExitEvent -> uiState.h(BoardExitState)
            is GameEndEvent -> {
                // The stats save is launched first. The timer is then cancelled so the clock stops
                // once the game has ended.
                AppLogger.launch(ActivityUtil.scopeOf(this), null, SaveStatsJob(this, null), 3)
                val job = timerJob
                if (job != null) {
                    AppLogger.cancel(job)
                }
            }
            is StartTimerEvent -> startTimer()
            is SelectedColumnEvent -> selectedCol = event.column
            is GameTypeEvent -> {
                gameType = event.gameType
                // The game id text follows the chosen game type.
                gameIdState.h(gameType.id)
            }
            is BoardStyleEvent -> boardStyle = event.style
            is AttachListenerEvent -> gameBoard.listener = BoardCallbacks(this, 0)
            is RefreshEvent -> AppLogger.launch(ActivityUtil.scopeOf(this), null, RefreshBoardJob(this, null), 3)
            is DifficultyEvent -> {
                currentDifficulty = event.difficulty
                // Only the label is published; gridSizeState keeps its earlier value.
                difficultyState.h(currentDifficulty.label)
            }
            is HintEvent -> {
                // Cancelling before relaunching means hintJob only refers to the latest hint job.
                // A repeated HintEvent replaces the earlier one.
                val job = hintJob
                if (job != null) {
                    AppLogger.cancel(job)
                }
                hintJob = AppLogger.launch(ActivityUtil.scopeOf(this), null, HintJob(this, null), 3)
            }
            is ClearEvent -> AppLogger.launch(ActivityUtil.scopeOf(this), null, ClearBoardJob(this, null), 3)
        }
    }

    /**
     * Every call launches a new check; earlier checks are not cancelled here.
     */
    fun checkMatches() {
        AppLogger.launch(ActivityUtil.scopeOf(this), null, MatchCheckJob(this, null), 3)
    }

    /**
     * The previous timer job is cancelled first, so repeated StartTimerEvent leaves only the
     * newest timer in timerJob.
     */
    fun startTimer() {
        val job = timerJob
        if (job != null) {
            AppLogger.cancel(job)
        }
        timerJob = AppLogger.launch(ActivityUtil.scopeOf(this), null, TimerJob(this, null), 3)
    }

    companion object {

        /**
         * JvmStatic lets Java callers use these as plain static methods.
         */
        @JvmStatic
        fun startGame(model: BoardActivityViewModel) {
            AppLogger.launch(ActivityUtil.scopeOf(model), null, StartGameJob(model, null), 3)
        }

        @JvmStatic
        fun showMessage(model: BoardActivityViewModel, message: i_2) {
            // The message is wrapped in BoardMessageState and replaces the current game event
            // state.
            model.gameEventState.h(BoardMessageState(message))
        }

        @JvmStatic
        fun handleResult(model: BoardActivityViewModel, result: i_2) {
            // The result goes to ProcessResultJob, which runs as its own job, so this returns at
            // once.
            AppLogger.launch(ActivityUtil.scopeOf(model), null, ProcessResultJob(model, result, null), 3)
        }
    }
}
