/*
 * Runs the game board screen: onCreate binds the layout's views, builds a SoundPool whose loaded
 * sample ids go into soundIds, turns the launch intent's extras into events for
 * BoardActivityViewModel, then ties view-model and ThemeSettings state to numbered BoardCallback
 * and BoardCallback2 handlers and the buttons to numbered BoardActionHandler instances. The
 * companion functions do the view work (click sound, board resizing, dim overlay, zoom animations,
 * score pop-up) and take the activity as a parameter; the instance wrappers just forward to them.
 * The lifecycle methods drive the game through the view model: setup on every creation, start only
 * when no game is running, save on pause, resume on return unless the board is finished, and
 * releasing the sound pool on destroy.
 */
package com.valdaza

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.os.VibratorManager
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.BounceInterpolator
import android.widget.FrameLayout
import android.widget.ScrollView

import androidx.activity.viewModels
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout

import com.fourshape.numbermatch.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.valdaza.ui.feature.navigation.board.BoardView
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel

import views.GameStatusBar
import views.ToolTipView

import events.DifficultyEvent
import events.GameTypeEvent
import events.SaveGameEvent
import events.SelectedColumnEvent as RankEvent
import events.StartTimerEvent as ResumeGame
import events.SessionEvent
import events.AttachListenerEvent as SetupBoard
import events.LoadGameEvent as StartGame

import app.main.AdLog
import app.main.ThemeSettings

import app.pelrevel.ActionAnimatorListener
import app.pelrevel.ActionClickListener
import app.pelrevel.BoardActionHandler
import app.pelrevel.BoardAnimationListener
import app.pelrevel.BoardCallback
import app.pelrevel.BoardCallback2
import app.pelrevel.CallbackObserver
import app.pelrevel.EmptyAnimationListener
import app.dispatch.MultiTaskRunner
import app.pelrevel.ManagedComponentActivity
import app.pelrevel.SoundEffectPlayer

import buttons.ActionButton

import game.DailySession
import board.DayFixedGame
import game.ResumeGameSession
import board.NormalGame
import game.NewGameSession
import game.GoalGameSession

import score.ScoreBox

import sound.SoundIds

import app.events.ScoreEvent as BoardFinished

import kotlin.math.min
import kotlin.math.roundToInt

/**
 * The lateinit views below are assigned in onCreate right after setContentView, so reading any of
 * them before that throws UninitializedPropertyAccessException.
 */
class BoardActivity : ManagedComponentActivity(0) {

    /**
     * The viewModels() delegate creates the model lazily and keeps it across configuration
     * changes, which is why isGameStarted can still be true when onCreate runs again after a
     * rotation.
     */
    val viewModel: BoardActivityViewModel by viewModels()
    /**
     * All ids stay -1 until onCreate replaces the object; playSound treats a uiClick of -1 as "no
     * sound", which is also the value stored when the pool could not be built.
     */
    @JvmField var soundIds = SoundIds(-1, -1, -1, -1, -1, -1, -1, -1, -1)

    lateinit var parentCl: ConstraintLayout
    lateinit var primaryContainer: LinearLayoutCompat
    lateinit var secondaryContainer: FrameLayout

    lateinit var boardCv: MaterialCardView
    lateinit var addRowButton: ActionButton
    lateinit var showHintButton: ActionButton
    lateinit var boardView: BoardView
    lateinit var gameStatusBarView: GameStatusBar
    lateinit var progressIndicator: LinearProgressIndicator
    lateinit var winnerLayoutContainer: FrameLayout
    lateinit var dialogContainer: FrameLayout
    lateinit var dimContainer: FrameLayout
    lateinit var boardScrollView: ScrollView

    lateinit var scoreAnimationBoxContainer: FrameLayout
    /**
     * Replaced by a new set on every showScoreAnimation call, so it holds only the most recent
     * score animation.
     */
    var scoreAnimatorSet = AnimatorSet()


    /**
     * Null when the builder threw in onCreate; every use goes through a null check or a safe call.
     */
    @JvmField var soundPool: SoundPool? = null
    lateinit var layoutHelper: ToolTipView
    val logTag = "BoardActivity"
    val usedDecorations = z0.UsedDecorations(1)

    /** The names the board's callbacks use for the views and state above. */
    val containerA: LinearLayoutCompat get() = primaryContainer
    val containerB: FrameLayout get() = secondaryContainer
    val linearProgressIndicatorView: LinearProgressIndicator get() = progressIndicator

    /**
     * These wrappers let callers that hold the activity use instance calls while the work stays in
     * the companion.
     */
    fun playSound() = Companion.playSound(this)

    fun resizeBoard(smoothScroll: Boolean) = Companion.resizeBoard(this, smoothScroll)

    fun zoomOutView(view: View, onComplete: BoardActionHandler) = Companion.zoomOutView(this, view, onComplete)

    fun showDimAndZoomIn(dialogContainer: View) = Companion.showDimAndZoomIn(this, dialogContainer)

    fun hideDim() = Companion.hideDim(this)

    companion object {

        @JvmStatic
        fun playSound(activity: BoardActivity) {
            with(activity){
                // Returns without sound when there is no pool, when soundEnabled is anything but
                // true (null counts as off), or when the click sample id is -1.
                val sP = soundPool ?: return
                val soundId = soundIds.uiClick
                if (ThemeSettings.soundEnabled.value != true || soundId == -1) return
                try {
                    // Arguments are left and right volume, priority 1, loop 0 (play once) and a
                    // rate just under normal speed; any exception from play is swallowed so a
                    // sound failure never interrupts a tap.
                    sP.play(soundId, 0.99F, 0.999F, 1, 0, 0.99F)
                } catch (e: Exception) {
                }
            }
        }

        @JvmStatic
        fun resizeBoard(activity : BoardActivity, smoothScroll: Boolean){
            with(activity){
                // isVertical picks which side follows the screen: when true the card keeps its
                // current width and its height becomes the shorter screen side; otherwise it keeps
                // its height and its width becomes that side. On a 1080 x 2400 screen minSize is
                // 1080, so a vertical layout gets height 1080.
                val isV = resources.getBoolean(R.bool.isVertical)
                val minSize = min(
                    resources.displayMetrics.widthPixels,
                    resources.displayMetrics.heightPixels
                )
                val boardWidth = if(isV) boardCv.layoutParams.width else minSize
                val boardHeight = if(isV) minSize else boardCv.layoutParams.height

                // Fresh params constrained to all four edges of parentCl center the card in the
                // parent; margins or other constraints on the old params are not carried over.
                val constraintParams = ConstraintLayout.LayoutParams(boardWidth, boardHeight)
                AdLog.logDebug(logTag, "Width: ${minSize} height: ${minSize}")
                constraintParams.topToTop = parentCl.id
                constraintParams.bottomToBottom = parentCl.id
                constraintParams.startToStart = parentCl.id
                constraintParams.endToEnd = parentCl.id

                boardCv.layoutParams = constraintParams

                val boardViewLParams = boardView.layoutParams
                // The board view's height is the cell size times the row count; for example 9 rows
                // of 100.4 px give 903.6, rounded to 904. Its width is kept from the existing
                // params.
                val rowCount = viewModel.board.cells.size.toFloat()
                val boardViewHeight = (boardView.cellSize * rowCount).roundToInt()
                val boardViewParams = LinearLayoutCompat.LayoutParams(boardViewLParams.width, boardViewHeight)
                boardViewParams.gravity = Gravity.CENTER
                boardView.layoutParams = boardViewParams

                if(smoothScroll){
                    // Posting queues the runner on the UI thread to run after this call returns
                    // instead of inside it; no scroll is queued when smoothScroll is false.
                    boardScrollView.post(MultiTaskRunner(activity, 7))
                }
                // Runs synchronously after the new params are set, so it happens before any posted
                // runner.
                boardView.recalculateSize()
            }
        }

        @JvmStatic
        fun zoomOutView(activity : BoardActivity, view: View, onComplete: BoardActionHandler) {
            // The completion handler is passed to BoardAnimationListener, which is attached to the
            // zoom-out animation before it starts.
            val zoomOut = AnimationUtils.loadAnimation(activity, R.anim.zoom_out)
            zoomOut.setAnimationListener(BoardAnimationListener(activity, onComplete))
            view.startAnimation(zoomOut)
        }

        @JvmStatic
        fun showDimAndZoomIn(activity: BoardActivity, dialogContainer: View) {
            with(activity){
                try {
                    // Any failure while showing the overlay is swallowed so the dialog's zoom-in
                    // still starts.
                    dimContainer.alpha = 0.65F
                    dimContainer.visibility = View.VISIBLE
                } catch (e: Exception) { }

                val zoomIn = AnimationUtils.loadAnimation(activity, R.anim.zoom_in)
                zoomIn.setAnimationListener(EmptyAnimationListener(0))
                dialogContainer.startAnimation(zoomIn)
            }
        }

        @JvmStatic
        fun hideDim(activity: BoardActivity) {
            with(activity){
                try {
                    // Only alpha is animated here, from its current value to 0 over 300 ms; what
                    // happens at the end is left to the listener.
                    dimContainer
                        .animate()
                        .alpha(0f)
                        .setDuration(300L)
                        .setListener(
                        androidx.appcompat.widget.DimFadeEndListener(this, 10)
                    )
                } catch (e: Exception) { }
            }
        }

        @JvmStatic
        fun showScoreAnimation(activity: BoardActivity, earnedScoreString: String) {
            with(activity){
                // Skipped only when the setting is explicitly false; a null value lets the
                // animation run, unlike the sound check, which needs true.
                if (ThemeSettings.scoreAnimation.value == false) return
                val scoreBox = ScoreBox(activity)
                (scoreBox.scoreText as MaterialTextView).text = earnedScoreString

                // Clearing the container first means a new score replaces any box still on screen,
                // so at most one box is shown.
                scoreAnimationBoxContainer.removeAllViews()
                val rootView = scoreBox.root as View
                rootView.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
                scoreAnimationBoxContainer.addView(rootView)
                val isV = resources.getBoolean(R.bool.isVertical)
                // Only scaleX grows here; scaleY keeps the view's current value until the shrink
                // phase takes it to 0.
                val growAnimation =
                    ObjectAnimator.ofFloat(rootView, "scaleX", 0.00F, 0.20F).apply {
                        duration = 500L
                        interpolator = BounceInterpolator() // Use bounce interpolator
                    }

                // In a vertical layout X start and end are equal, so only Y moves, up by 72% of
                // the card height (a 1000 px card gives -720); otherwise Y stays put and X moves
                // left by 72% of the card width.
                val move1X = if(isV) ObjectAnimator.ofFloat(rootView, "translationX",rootView.x, rootView.x).apply {
                    duration = 500L
                } else ObjectAnimator.ofFloat(rootView, "translationX",rootView.x, -(boardCv.width * 0.72F)).apply {
                    duration = 500L
                }

                val move1Y = if(isV) ObjectAnimator.ofFloat(rootView, "translationY", rootView.y, -(boardCv.height * 0.72F)).apply {
                    duration = 500L
                }
                else ObjectAnimator.ofFloat(rootView, "translationY",rootView.y, rootView.y).apply {
                    duration = 500L
                }

                val growAnimation2 =
                    ObjectAnimator.ofFloat(rootView, "scaleX", 0.20F, 1.00F).apply {
                        duration = 1200L
                        interpolator = BounceInterpolator() // Use bounce interpolator
                    }

                //<------------------------------VIEW SHRINK ANIMATIONS
                val shrinkScaleXAnimation =
                    ObjectAnimator.ofFloat(rootView, "scaleX", 1.00F, 0.00F).apply {
                        duration = 1000L
                    }

                val shrinkScaleYAnimation =
                    ObjectAnimator.ofFloat(rootView, "scaleY", 1.00F, 0.00F).apply {
                        duration = 1000L
                    }

                // The first set runs its three animators together and the second shrinks both axes
                // together; both become steps of the sequence below.
                val initialsSequentialAnimation = AnimatorSet()
                val sequentialShrinkAnimation = AnimatorSet()
                initialsSequentialAnimation.playTogether(growAnimation, move1X, move1Y) // Play all animations simultaneously
                sequentialShrinkAnimation.playTogether(shrinkScaleXAnimation, shrinkScaleYAnimation)

                scoreAnimatorSet = AnimatorSet()
                scoreAnimatorSet.apply {
                    addListener(ActionAnimatorListener(
                        BoardActionHandler(activity, 21))
                    )
                    // The phases run one after another: grow and move for 500 ms, grow to full
                    // width for 1200 ms, then shrink for 1000 ms, 2700 ms in all. Each score gets
                    // a new set; the field holds the newest, whose running keeps the box shown.
                    playSequentially(initialsSequentialAnimation, growAnimation2, sequentialShrinkAnimation)
                    start()
                }
            }
        }
    }


    /**
     * The order matters: views first, then sounds, then the session events from the intent, then
     * observers and listeners, and only after all of them the setup and start events, so that any
     * state those events produce reaches registered observers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_board)

        parentCl = findViewById(R.id.parent_cl)
        primaryContainer = findViewById(R.id.container_a)
        secondaryContainer = findViewById(R.id.container_b)
        boardCv = findViewById(R.id.board_cv)
        addRowButton = ActionButton(findViewById<FrameLayout>(R.id.add_row_btn))
        showHintButton = ActionButton( findViewById<FrameLayout>(R.id.show_hint_btn))
        boardView = findViewById(R.id.board_view)
        gameStatusBarView = GameStatusBar(findViewById<FrameLayout>(R.id.game_status_bar))
        progressIndicator = findViewById(R.id.progress_linear)
        winnerLayoutContainer = findViewById(R.id.winner_layout_container)
        dialogContainer = findViewById(R.id.dialog_container)
        dimContainer = findViewById(R.id.dim_container)
        findViewById<LinearLayoutCompat>(R.id.board_container_ll)
        boardScrollView = findViewById(R.id.board_scroll_view)

        scoreAnimationBoxContainer = findViewById(R.id.score_anim_box_container)
        // Needs the add-row button to exist, since the tooltip is built from its root view and the
        // parent layout.
        layoutHelper = ToolTipView(parentCl, addRowButton.root as FrameLayout)

        try {
            // On API 31 (S) and above the vibrator comes from VibratorManager; older versions use
            // VIBRATOR_SERVICE. Any exception is printed and onCreate continues.
            val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val vibratorManager = getSystemService(VIBRATOR_MANAGER_SERVICE) as VibratorManager
                vibratorManager.defaultVibrator
            } else {
                getSystemService(VIBRATOR_SERVICE) as Vibrator
            }
        }catch (e : Exception){
            e.printStackTrace()
        }

        soundPool = try{
            // Up to 8 streams can play at once, and the attributes mark the output as game
            // sonification; if building throws, the pool is null and every sample id below becomes
            // -1.
            SoundPool.Builder()
                .setMaxStreams(8)
                .setAudioAttributes(AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build())
                .build()
        } catch (e: Exception) { e.printStackTrace(); null }

        val gameStart = soundPool?.load(this, R.raw.game_start, 1) ?: -1
        val cellSolved = soundPool?.load(this, R.raw.cell_solved, 1) ?: -1
        val stepIncrease = soundPool?.load(this, R.raw.step_increase, 1) ?: -1
        val hintFound = soundPool?.load(this, R.raw.hint_display, 1) ?: -1
        val uiClick = soundPool?.load(this, R.raw.ui_click, 1) ?: -1
        val addRow = soundPool?.load(this, R.raw.add_numbers, 1) ?: -1
        val win = soundPool?.load(this, R.raw.board_game_win, 1) ?: -1
        val cellTouch = soundPool?.load(this, R.raw.cell_opacity_animation, 1) ?: -1
        val achievement = soundPool?.load(this, R.raw.board_achievement, 2) ?: -1
        // All nine arguments are Ints passed by position, so their order must match SoundIds'
        // parameters; a swapped pair would still compile and play the wrong effect.
        soundIds = SoundIds(gameStart, cellSolved, stepIncrease, hintFound, uiClick, addRow, win, cellTouch, achievement)

        //1. Session

        intent?.let {
            with(viewModel){
                // A missing extra defaults to 12 (NewGameSession); any id other than 11, 12 or 13
                // maps to DailySession.
                val sessionsId = it.getIntExtra("game_session", 12)
                val mySession = when(sessionsId){
                    11 -> GoalGameSession
                    12 -> NewGameSession
                    13 -> ResumeGameSession
                    else -> DailySession
                }
                onEvent(SessionEvent(mySession))

                // A missing difficulty extra passes 10 to AdLog.difficultyOf.
                val diffId = it.getIntExtra("game_diff_level", 10)
                val diffDetails = AdLog.difficultyOf(diffId)
                onEvent(DifficultyEvent(diffDetails))

                val gameModeId = it.getIntExtra("game_type", 10)

                // Only 11 selects DayFixedGame; a missing extra (default 10) or any other value
                // gives NormalGame.
                val gameMode = if(gameModeId == 11) DayFixedGame
                    else NormalGame
                onEvent(GameTypeEvent(gameMode))

                // Without the extra the rank sent is 1.
                val rank = it.getIntExtra("d_game_session_rank", 1)
                onEvent(RankEvent(rank))
            }
        }

        // Each observer is registered with this activity as the lifecycle owner, so its callback
        // is bound to the activity's lifecycle; the number given to BoardCallback or
        // BoardCallback2 selects which handler runs.
        ThemeSettings.boardTheme.observe(this, CallbackObserver(0, BoardCallback(this, 0)))
        val statusBar = gameStatusBarView
        val timerAction = BoardActionHandler(this, 14)
        val backAction = BoardActionHandler(this, 0)
        val menuAction = BoardActionHandler(this, 15)
        // Back, pause and settings each wrap their own BoardActionHandler in an
        // ActionClickListener.
        statusBar.backCV.setOnClickListener(ActionClickListener(backAction, 3))
        statusBar.pauseCV.setOnClickListener(ActionClickListener(timerAction, 2))
        statusBar.settingsCV.setOnClickListener(ActionClickListener(menuAction, 4))
        viewModel.scoreState.observe(this, CallbackObserver(0, BoardCallback2(this, 3)))
        viewModel.scoreGainState.observe(this, CallbackObserver(0, BoardCallback2(this, 4)))
        addRowButton.setOnClick(BoardActionHandler(this, 17))
        showHintButton.setOnClick(BoardActionHandler(this, 18))
        // The hint indicator is shown here at creation and again in onResume whenever the flag is
        // set.
        if (ThemeSettings.isHintDisplayed) showHintButton.showIndicator()
        viewModel.noPairFoundState.observe(this, CallbackObserver(0, BoardCallback2(this, 5)))
        viewModel.addNumbersLeftState.observe(this, CallbackObserver(0, BoardCallback2(this, 6)))
        viewModel.hintsLeftState.observe(this, CallbackObserver(0, BoardCallback(this, 1)))
        viewModel.stepsState.observe(this, CallbackObserver(0, BoardCallback(this, 2)))
        viewModel.timeState.observe(this, CallbackObserver(0, BoardCallback(this, 3)))
        viewModel.scoreGainState.observe(this, CallbackObserver(0, BoardCallback(this, 4)))
        viewModel.levelState.observe(this, CallbackObserver(0, BoardCallback(this, 5)))
        ThemeSettings.solvedNumbersVisible.observe(this, CallbackObserver(0, BoardCallback(this, 6)))
        ThemeSettings.stepsVisible.observe(this, CallbackObserver(0, BoardCallback(this, 7)))
        ThemeSettings.timerVisible.observe(this, CallbackObserver(0, BoardCallback(this, 8)))
        ThemeSettings.scoreVisible.observe(this, CallbackObserver(0, BoardCallback(this, 9)))
        boardView.selectedCellRC.observe(this, CallbackObserver(0, BoardCallback(this, 10)))
        viewModel.redrawBoardState.observe(this, CallbackObserver(0, BoardCallback(this, 11)))
        viewModel.pauseViewState.observe(this, CallbackObserver(0, BoardCallback(this, 12)))
        viewModel.loadingState.observe(this, CallbackObserver(0, BoardCallback(this, 13)))
        // Both listener slots get a SoundEffectPlayer bound to this activity, which owns soundPool
        // and soundIds.
        viewModel.soundEffectListener = SoundEffectPlayer(this)
        viewModel.gameEventState.observe(this, CallbackObserver(0, BoardCallback(this, 29)))
        viewModel.effectListener = SoundEffectPlayer(this@BoardActivity)
        // The setup event is sent on every creation, but StartGame only when the view model has no
        // running game, so a recreated activity carries on with the game the model kept.
        viewModel.onEvent(SetupBoard)
        if(!viewModel.isGameStarted) viewModel.onEvent(StartGame)
    }

    override fun onPause() {
        super.onPause()
        // Saving happens only once a game has started, so leaving before that writes nothing.
        if(viewModel.isGameStarted) viewModel.onEvent(SaveGameEvent)
    }

    override fun onResume() {
        super.onResume()
        AdLog.hideSystemBars(this)
        // No resume when no game has started or the last game event is BoardFinished; since !is is
        // true for null, a null event still lets the game resume.
        if(viewModel.isGameStarted && viewModel.gameEventState.value !is BoardFinished) {
            viewModel.onEvent(ResumeGame)
            if(ThemeSettings.isHintDisplayed) showHintButton.showIndicator()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the pool's loaded samples; when the pool was never built the safe call does
        // nothing.
        soundPool?.release()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // The system bars are hidden again whenever the window regains focus, in addition to the
        // call in onResume.
        if (hasFocus){
            AdLog.hideSystemBars(this)
        }
    }

}
