/*
 * Builds the tutorial screen. onCreate colors each view from ThemeSettings.currentTheme, obtains a
 * vibrator and a SoundPool with five loaded sounds, and then wires the view model's LiveData
 * (board updates, current step, announcements) and the board's cell selection to observers, so
 * later screen changes arrive through those callbacks. The order inside onCreate matters: the
 * board's colors are reloaded before its update observer is attached, and tutorialHolder is
 * assigned before the step observer is registered and startLoop runs. playSound relies on the pool
 * and ids set in onCreate, and onDestroy releases the pool.
 */
package com.valdaza

import android.content.res.ColorStateList
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelLazy
import com.fourshape.numbermatch.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.valdaza.ui.feature.navigation.board.BoardView
import com.valdaza.ui.feature.viewmodels.TutorialActivityViewModel
import app.main.ThemeSettings
import app.pelrevel.CallbackObserver
import app.pelrevel.ManagedComponentActivity
import app.pelrevel.TutorialCallback
import app.pelrevel.TutorialClickListener
import app.pelrevel.TutorialHolder
import app.pelrevel.TutorialTextUpdater
import sound.SoundIds
import app.core.UiActionHandler
import app.dispatch.ClickActionListener
import callbacks.BoardUpdateCallback
import buttons.ActionButton
import app.main.AdLog
import app.tutorial.TutorialTimer

/**
 * Interactive tutorial activity.
 */
class TutorialActivity : ManagedComponentActivity(4) {

    /**
     * Used as the log tag by onProceed.
     */
    val logTag = "TutorialActivity"

    /**
     * Created lazily on first access from this activity's viewModelStore and default factory, so
     * the same instance is returned for as long as that store is kept.
     */
    val viewModel: TutorialActivityViewModel by ViewModelLazy(
        TutorialActivityViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    /**
     * Stays null when the system service lookup in onCreate throws.
     */
    var vibrator: Vibrator?=null
    /**
     * Null when the builder throws; then every sound id below falls back to -1 and playSound
     * returns at once.
     */
    var soundPool : SoundPool?=null
    /**
     * -1 marks a sound that was not loaded; onCreate replaces these with the ids returned by the
     * pool.
     */
    var soundIds=SoundIds(-1, -1, -1, -1, -1)

    companion object {
        const val DEFAULT_ID= 0
    }

    /** Set up UI, boards, sounds, buttons, and observers on startup. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tutorial)

        val parentCl = findViewById<ConstraintLayout>(R.id.parent_cl)
        parentCl.setBackgroundColor(getColor(ThemeSettings.currentTheme.backgroundColor))

        //setup toolbar
        val toolbar = findViewById<MaterialToolbar>(R.id.mtrl_toolbar)
        toolbar.setNavigationIconTint(getColor(ThemeSettings.currentTheme.textColor))
        toolbar.setBackgroundColor(getColor(ThemeSettings.currentTheme.backgroundColor))
        toolbar.setTitleTextColor(getColor(ThemeSettings.currentTheme.textColor))
        toolbar.setNavigationOnClickListener(TutorialClickListener(this, 0))

        //get vibrator
        vibrator= try {
            // API 31 (S) and up read the default vibrator from VibratorManager; older versions use
            // the deprecated direct "vibrator" service. Any exception in either path leaves
            // vibrator null instead of crashing onCreate.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.S){
                 val vibratorManager : VibratorManager = this.getSystemService("vibrator_manager") as VibratorManager
                vibratorManager.defaultVibrator
            } else {
                @Suppress("DEPRECATION")
                this.getSystemService("vibrator") as Vibrator
            }
        } catch (ex: Exception){
            ex.printStackTrace()
            null
        }

        //load sounds
        soundPool = try {
            // Up to 8 sounds may play at once; the game-usage and sonification attributes mark the
            // sounds as short game effects.
            SoundPool.Builder()
                .setMaxStreams(8)
                .setAudioAttributes(AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
                ).build()
        } catch (ex: Exception) { ex.printStackTrace(); null }
        // SoundPool.load returns an id at once while decoding goes on in the background, so a play
        // right after start-up may be silent. The achievement sound gets priority 2 and the others
        // 1; a null pool gives -1 for all five.
        soundIds=SoundIds(
            clickId = soundPool?.load(this, R.raw.ui_click, 1) ?: -1,
            achievementId = soundPool?.load(this, R.raw.board_achievement, 2) ?: -1,
            digitsId = soundPool?.load(this, R.raw.add_numbers, 1) ?: -1,
            cellSolvedId = soundPool?.load(this, R.raw.cell_solved, 1) ?: -1,
            gameWonId = soundPool?.load(this, R.raw.board_game_win, 1) ?: -1
        )

        //setup boardCv
        val boardCv = findViewById<MaterialCardView>(R.id.board_cv)
        boardCv.setStrokeColor(ColorStateList.valueOf(getColor(ThemeSettings.currentTheme.boardStrokeColor)))
        boardCv.setBackgroundColor(getColor(ThemeSettings.currentTheme.boardBackgroundColor))

        //board-view
        val boardView =findViewById<BoardView>(R.id.board_view)
        val tutorCompleteLl = findViewById<LinearLayoutCompat>(R.id.tutor_complete_ll)
        val closeCv = findViewById<MaterialCardView>(R.id.close_cv)
        val closeTv = findViewById<MaterialTextView>(R.id.close_tv)
        val tutorCompletedTv = findViewById<MaterialTextView>(R.id.tutor_completed_tv)
        tutorCompletedTv.setTextColor(getColor(ThemeSettings.currentTheme.textColor))
        closeCv.setCardBackgroundColor(getColor(ThemeSettings.currentTheme.buttonColor))
        closeTv.setTextColor(getColor(ThemeSettings.currentTheme.buttonTextColor))
        // The toolbar's back icon and this close card use the same listener class, told apart only
        // by its second argument (0 and 1).
        closeCv.setOnClickListener(TutorialClickListener(this, 1))

        // Set the correct color values before anything else.
        boardView.reloadColors()

        // Observe board updates.
        viewModel.onBoardUpdate.observe(
            this,
            CallbackObserver(4, BoardUpdateCallback(4, boardView, this))
        )
        // Observe cell selection.
        boardView.selectedCellRC.observe(this,
            CallbackObserver(4, TutorialCallback(this, 0))
        )

        val proceedCv = findViewById<MaterialCardView>(R.id.proceed_cv)
        val proceedTv = findViewById<MaterialTextView>(R.id.proceed_tv)
        proceedCv.setCardBackgroundColor(getColor(ThemeSettings.currentTheme.buttonColor))
        proceedTv.setTextColor(getColor(ThemeSettings.currentTheme.buttonTextColor))

        proceedCv.setOnClickListener(ClickActionListener(
            4,this,proceedCv
        ))

        //add row button
        val addRowBtn = findViewById<FrameLayout>(R.id.add_row_btn)
        // The add-row button is themed and hidden here. It is passed to the step observer below,
        // which is the only other holder of it in this method.
        val addRowActionBtn = ActionButton(addRowBtn).apply {
            refreshTheme()
            root.visibility = View.GONE
            setOnClick(UiActionHandler(1, this@TutorialActivity, this))
        }

        // Bind tutorial step views to the view model.
        val stepCard = findViewById<MaterialCardView>(R.id.content_cv)
        val headerTv = findViewById<MaterialTextView>(R.id.step_header_tv)
        val contentTv = findViewById<MaterialTextView>(R.id.step_content_tv)
        stepCard.setBackgroundColor(getColor(ThemeSettings.currentTheme.backgroundColor))
        headerTv.setTextColor(getColor(ThemeSettings.currentTheme.textColor))
        contentTv.setTextColor(getColor(ThemeSettings.currentTheme.secondaryTextColor))

        // Assigned before the step observer is registered and before startLoop, so the holder is
        // in place when the loop begins.
        viewModel.tutorialHolder = TutorialHolder(this)

        viewModel.currentStep.observe(
            this,
            CallbackObserver(4, TutorialTextUpdater(headerTv, this, contentTv, boardCv, tutorCompleteLl, addRowActionBtn))
        )
        viewModel.startLoop()

        // Observe announcements.
        viewModel.announcement.observe(
            this,
            CallbackObserver(4, TutorialCallback(this, 1))
        )
    }

    override fun onResume() {
        super.onResume()


    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the pool's loaded samples. The pool field keeps its reference afterwards.
        soundPool?.release()
    }

    /** The view model under the name the tap callback reads it by. */
    @JvmName("viewModelOf")
    fun getViewModel(): TutorialActivityViewModel = viewModel

    /** What the proceed card stops: the guide's tick loop, which then opens the first step. */
    fun getTutorialTimer(): TutorialTimer = viewModel.timer

    /** The proceed card was tapped: the guide is left for the first step. */
    fun onProceed() {
        // Only writes a log line under logTag.
        AdLog.log(logTag, "Proceed.")
    }

    /** Plays a short sound effect if available. */
    fun playSound(): Unit { val pool = soundPool ?: return; if (ThemeSettings.soundCollector.value == true && soundIds.uiClick!=-1){try {pool.play(soundIds.uiClick,0.99f,0.999f,1,0,0.99f)}catch (ex : Exception) {}} }

}
