package com.valdaza.ui.feature.viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import base.BoardEvent

import events.AddNumbersEvent
import events.AttachListenerEvent
import events.BoardStyleEvent
import events.CellSelectedEvent
import events.ClearEvent
import events.DifficultyEvent
import events.DismissEvent
import events.ExitEvent
import events.SaveGameEvent
import events.GameTypeEvent
import events.HintEvent
import events.LoadGameEvent
import events.PauseEvent
import events.RefreshEvent
import events.ReplayEvent
import events.ResetStatusEvent
import events.SelectedColumnEvent
import events.SessionEvent
import events.StartTimerEvent

import app.main.AppLogger
import app.game.AppSharedPrefUseCases
import app.coroutines2.BoardCallbacks
import app.coroutines2.BoardStartCoroutine
import app.coroutines2.saveAppRatingOnIo
import app.coroutines2.boardLaunchCoroutine2
import app.action.RatingSubmitted
import app.main.Checks
import app.coroutines2.boardAchievementCheckTask
import app.coroutines2.boardDispatchCoroutine
import app.coroutines2.boardInitJob
import app.coroutines2.boardLaunch
import app.coroutines2.boardLayoutJob
import app.coroutines2.playSoundCoroutine
import app.coroutines2.boardRefreshJob
import app.coroutines2.boardReplayJob
import app.coroutines2.boardSaveStatsLaunch
import app.coroutines2.boardStart2
import app.coroutines2.boardStateCollector
import app.prefs.DefaultSharedPrefUseCases
import app.stats.StatsRepository

import app.events.BoardEventAchievement
import app.events.BoardEventNone
import app.events.BoardEventHideDialog
import app.events.BoardEventShowPaymentPlans
import app.events.GameEventState
import app.events.BoardExitState
import app.events.BoardPausedState
import app.settings.EasyLevel
import app.settings.GameLevel
import app.tutorial.TutorialResult

import animation.BoardBeginAnimation
import animation.CellPathAnimation
import animation.OpacityAnimation
import animation.ScoreSizeAnimation

import c7.Condition

import counters.MoveStats

import board.BoardStyle
import board.DefaultBoardStyle
import board.GameBoard
import board.GameType
import board.NormalGame
import board.ViewModelEventListener

import game.GameSession
import game.NewGameSession

import rules.ClearRule
import rules.MatchRule
import rules.ScanRule
import rules.ShuffleRule

import snapshot.BoardSnapshot

class BoardActivityViewModel(
    val appSharedPrefUseCases: AppSharedPrefUseCases,
    val statsUseCases: StatsRepository,
    val defaultSharedPrefUseCases: DefaultSharedPrefUseCases
) : ViewModel() {

    /** The game's seconds (the timer job counts them). */
    @JvmField
    var elapsedSeconds: Int = 0
    var isNewBestScore = false
    var isBoardLocked = false
    var isAnimating = false
    var isSaved = false
    var hintJob: Job? = null
    @JvmField
    var savedBoard: BoardSnapshot? = null
    @JvmField
    var savedSolution: BoardSnapshot? = null
    var sessionJob: Job? = null
    var isNoteMode = false
    var timerJob: Job? = null

    val logTag = "BoardActivityViewModel"
    /** Set when a hint finds no pair: the screen then points at "add numbers". */
    @JvmField
    val noPairFoundState = MutableLiveData(false)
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
    val gameBoard = GameBoard(
        listOf(primaryMatchRule, secondaryMatchRule), listOf(primaryScanRule, secondaryScanRule), clearRule, shuffleRule
    )

    var gameType: GameType = NormalGame
    var boardStyle: BoardStyle = DefaultBoardStyle
    /**
     * Must stay declared before addNumbersLeftState, whose initializer reads it.
     */
    var currentDifficulty: GameLevel = EasyLevel
    /**
     * Both start at -1. Only SelectedColumnEvent sets the daily goal's session rank; the
     * game's stats record is set when the game loads.
     */
    var statsRecordId: Int = -1
    var goalSessionRank: Int = -1
    val clock = MoveStats()

    /**
     * Placeholder text until the timer job posts a time.
     */
    @JvmField
    val timeState = MutableLiveData("--:--")
    val timeStateView: MutableLiveData<String> = timeState

    val gameIdState = MutableLiveData("")
    val gameIdStateView: MutableLiveData<String> = gameIdState

    val levelState = MutableLiveData("Easy")

    val hintsLeftState = MutableLiveData(0)
    val errorCountStateView: MutableLiveData<Int> = hintsLeftState

    val stepsState = MutableLiveData(0)

    /**
     * How often numbers may still be added. Evaluated once at construction, while
     * currentDifficulty is still EasyLevel, so it starts at 12; each new board sets its level's
     * limit.
     */
    val addNumbersLeftState = MutableLiveData(currentDifficulty.addNumbersLimit)

    val isWinState = MutableLiveData(false)
    val isSolvedState = MutableLiveData(false)

    val isNoteState = MutableLiveData(false)
    val isNoteStateView: MutableLiveData<Boolean> = isNoteState

    val isHintState = MutableLiveData(false)
    val isHintStateView: MutableLiveData<Boolean> = isHintState

    val scoreState = MutableLiveData("")

    val scoreGainState = MutableLiveData("")

    /**
     * Starts idle. DismissEvent returns it here after a pause, exit or message state.
     */
    @JvmField
    val gameEventState = GameEventState(BoardEventNone)

    val actionsList = ArrayList<Any>()
    val eventsList = ArrayList<Any>()

    /** How the screen was opened: it decides which saved game LoadGameEvent resumes. */
    var gameSession: GameSession = NewGameSession
    /** Set once the game is loaded, so a recreated screen does not start it again. */
    var isGameStarted = false
    /** False while a new board animates in. */
    var isFirstLaunch = false
    /** Set when the game is won; the saved game is then dropped. */
    var isGameWon = false
    /** The screen resizes its board whenever loading ends. */
    val isBoardResizeNeeded = true

    /** Other names of the level and of the board. */
    val currentBoardType: GameLevel get() = currentDifficulty
    val gameMode: GameLevel get() = currentDifficulty
    val board: GameBoard get() = gameBoard
    val boardState: GameBoard get() = gameBoard
    val game: GameBoard get() = gameBoard
    val history: GameBoard get() = gameBoard
    val pendingAction: GameBoard get() = gameBoard

    /** The screen's sounds (savedBoard) and board size (savedSolution), under the screen's names. */
    var soundEffectListener: BoardSnapshot?
        get() = savedBoard
        set(value) { savedBoard = value }
    var effectListener: BoardSnapshot?
        get() = savedSolution
        set(value) { savedSolution = value }

    /**
     * BoardView's render state, in the order of its setRenderState: the hint fill (while a hint
     * shows), the cell numbers, the row-clear sweep, the new-board grid, the highlighted cells'
     * blink, the scan (unused), the score text, the hint blink, visibility, the board.
     */
    val rowHighlighted: Boolean get() = isNoteMode
    val columnHighlighted = false
    val hintsEnabled = true
    val selectedCell = CellPathAnimation(1)
    val highlightState = BoardBeginAnimation()
    val hintCell = OpacityAnimation(0)
    val tapCell = CellPathAnimation(0)
    val cellAnimation = ScoreSizeAnimation()
    val scoreAnimation = OpacityAnimation(1)
    val hintActive = true
    val tutorialCell: GameBoard get() = gameBoard
    val cellRcList: List<TutorialResult> = emptyList()

    /** The jobs' names of those animations. */
    val boardGenerator: CellPathAnimation get() = selectedCell
    val cellStateStore: BoardBeginAnimation get() = highlightState
    val undoStack: OpacityAnimation get() = hintCell

    /** Set to redraw the board (see refreshBoard). */
    val redrawBoardState = MutableLiveData<Boolean>()


    /** Whether the board and its buttons show (false while the game is paused). */
    val pauseViewState = MutableLiveData(true)

    /** Set once a loaded game's start ends (BoardTimerLoopCoroutine): from then on each score update checks the milestones. */
    var milestonesActive = false

    /** The score milestones whose card was shown, each once a game (MilestoneChecker). */
    val shownMilestones: MutableCollection<Int> = ArrayList()

    /** The interstitial types already loaded by play time, each once a game (BoardBadgeTask). */
    val loadedInterstitials: MutableCollection<Checks> = ArrayList()

    init {
        clock.secondsOf = { elapsedSeconds }
    }

    /**
     * The score milestones once the game is over: a milestone reached shows its card through
     * [onMilestone], and an interstitial is preloaded by play time.
     */
    suspend fun requestNewInterstitialAdTillItHasThreshold(context: Context, onMilestone: (Int) -> Unit) {
        boardLaunchCoroutine2(this, context, onMilestone)
    }

    /**
     * Dispatches one board event. Event types not listed match no branch and change nothing. Most
     * branches only launch a job in this model's scope and return without waiting for it.
     */
    fun handleEvent(event: BoardEvent) {
        val uiState = gameEventState
        when (event) {
            is DismissEvent -> uiState.setValue(BoardEventNone)
            is ResetStatusEvent -> {
                // Clock and status text are reset together so both read zero.
                clock.score = 0
                scoreGainState.setValue("0")
            }
            is LoadGameEvent -> viewModelScope.launch { boardInitJob(this@BoardActivityViewModel) }
            is CellSelectedEvent -> {
                val cell = event.cell
                // BoardView starts with (-1, -1), no cell: only a cell of the board is a selection.
                if (!gameBoard.isInside(cell.row - 1, cell.col - 1)) return
                // The board selection is updated before the match check is launched, so the check
                // sees the new cell.
                gameBoard.select(cell.row, cell.col)
                // Any running sessionJob is cancelled first. The match-check job itself is not
                // stored in sessionJob.
                val job = sessionJob
                if (job != null) {
                    AppLogger.cancel(job)
                }
                checkMatches()
            }
            is AddNumbersEvent -> viewModelScope.launch { boardLaunch(this@BoardActivityViewModel) }
            is ReplayEvent -> viewModelScope.launch { boardReplayJob(event.payload) }
            is PauseEvent -> uiState.setValue(BoardPausedState)
            is ExitEvent -> uiState.setValue(BoardExitState)
            is SaveGameEvent -> {
                // The stats save is launched first. The timer is then cancelled so the clock stops
                // once the game has ended.
                viewModelScope.launch { boardSaveStatsLaunch(this@BoardActivityViewModel) }
                val job = timerJob
                if (job != null) {
                    AppLogger.cancel(job)
                }
            }
            is StartTimerEvent -> startTimer()
            is SelectedColumnEvent -> goalSessionRank = event.column
            is GameTypeEvent -> {
                gameType = event.gameType
                // The game id text follows the chosen game type.
                gameIdState.setValue(gameType.id)
            }
            is BoardStyleEvent -> boardStyle = event.style
            is AttachListenerEvent -> gameBoard.listener = BoardCallbacks(this, 0)
            is RefreshEvent -> viewModelScope.launch { boardRefreshJob(this@BoardActivityViewModel) }
            is DifficultyEvent -> {
                currentDifficulty = event.difficulty
                // Only the label is published; addNumbersLeftState keeps its earlier value.
                levelState.setValue(currentDifficulty.label)
            }
            is HintEvent -> {
                // Cancelling before relaunching means hintJob only refers to the latest hint job.
                // A repeated HintEvent replaces the earlier one.
                val job = hintJob
                if (job != null) {
                    AppLogger.cancel(job)
                }
                // Without a paid plan and with no hint left, PlaySoundCoroutine offers hint credits instead.
                hintJob = viewModelScope.launch { playSoundCoroutine(this@BoardActivityViewModel) }
            }
            is ClearEvent -> startGame(this)
            is SessionEvent -> gameSession = event.session
            is RatingSubmitted -> viewModelScope.launch { saveAppRatingOnIo(this@BoardActivityViewModel, event.rating) }
            // A board card's close (BoardActionHandler 4-8, 10, 11, 13): the screen takes the card away.
            is BoardEventShowPaymentPlans -> uiState.setValue(BoardEventHideDialog)
        }
    }

    /** The names the board screen's callers use for [handleEvent]. */
    fun onEvent(event: BoardEvent) = handleEvent(event)

    fun handleAction(event: BoardEvent) = handleEvent(event)

    fun dispatch(event: BoardEvent) = handleEvent(event)

    /** Asks the screen to draw the board again (BoardView.setRenderState with the state below). */
    fun refreshBoard() {
        redrawBoardState.postValue(true)
    }

    /**
     * Every call launches a new check; earlier checks are not cancelled here.
     */
    fun checkMatches() {
        viewModelScope.launch { boardAchievementCheckTask() }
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
        timerJob = viewModelScope.launch { boardStart2(this@BoardActivityViewModel) }
    }

    companion object {

        /**
         * JvmStatic lets Java callers use these as plain static methods.
         */
        @JvmStatic
        fun startGame(model: BoardActivityViewModel) {
            model.viewModelScope.launch { BoardStartCoroutine(model).run(this) }
        }

        @JvmStatic
        fun showAchievement(model: BoardActivityViewModel, message: Condition) {
            // The achievement is wrapped in BoardEventAchievement and replaces the current game
            // event state.
            model.gameEventState.setValue(BoardEventAchievement(message))
        }

        @JvmStatic
        fun checkAchievement(model: BoardActivityViewModel, result: Condition) {
            // The achievement check runs as its own job, so this returns at once.
            model.viewModelScope.launch { boardDispatchCoroutine(model, result) }
        }

        /** A cell was selected or deselected. */
        @JvmStatic
        fun handleDefault(model: BoardActivityViewModel) = model.refreshBoard()

        /** Rows were cleared: an empty board ends the stage. */
        @JvmStatic
        fun onBoardUpdated(model: BoardActivityViewModel) = model.checkMatches()
    }
}
