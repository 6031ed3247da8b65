package com.valdaza.ui.feature.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import animation.OpacityAnimation
import app.tutorial.TutorialBoard
import board.GameBoard
import rules.ClearRule
import rules.MatchRule
import rules.ScanRule
import rules.ShuffleRule

/**
 * The tutorial screen's state: the guided board under the game's rules, the sweep over a solved
 * step's cells, the hint and highlighted-cell blinks, and the flags the screen observes.
 * SwitchingProvider (id 9) builds it without arguments.
 */
class TutorialActivityViewModel : ViewModel() {

    /** The guided board the player taps. */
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
    val onBoardUpdate = MutableLiveData<Boolean>()

    /** Set when a step's board is done (see [finish]); the step task then sets both after each step. */
    val finished = MutableLiveData(false)
    val completed = MutableLiveData(false)

    /** Asks the screen to draw the board again; jobs call it off the main thread. */
    fun refreshBoard() {
        onBoardUpdate.postValue(true)
    }

    /** Marks the current step's board as finished. */
    fun finish() {
        finished.postValue(true)
    }
}
