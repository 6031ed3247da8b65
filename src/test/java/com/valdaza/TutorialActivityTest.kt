/*
 * Plays the tutorial through TutorialActivity. Each test opens it at the guide with proceedTo,
 * which can jump ahead, and then taps BoardView cells with synthetic touch events. The pair to
 * play comes from hints() on the view model's tutorialState. The hint fields hold the same cells
 * 1-based, so hintRow1 above 0 shows that a step has loaded its hint. The controller is torn down
 * after each test.
 */
package com.valdaza

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.fourshape.numbermatch.R
import com.valdaza.features.domain.core.structure.Cell
import com.valdaza.ui.feature.navigation.board.BoardView
import com.valdaza.ui.feature.viewmodels.TutorialActivityViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testing.waitUntil

/** The tutorial as home opens it: the guide, then the steps played by tapping BoardView. */
@RunWith(RobolectricTestRunner::class)
class TutorialActivityTest {

    private lateinit var controller: ActivityController<TutorialActivity>
    private lateinit var activity: TutorialActivity
    private lateinit var vm: TutorialActivityViewModel

    private fun header() = activity.findViewById<TextView>(R.id.step_header_tv).text.toString()

    /** Opens the tutorial at the guide, then proceeds to step [step] (1 unless steps are skipped). */
    private fun proceedTo(step: Int = 1) {
        controller = Robolectric.buildActivity(TutorialActivity::class.java).setup()
        activity = controller.get()
        vm = activity.viewModel
        assertEquals("Basic Guide", header())
        // stepIndex is set one below the target because the proceed click advances it by one: for
        // step 9 it is set to 8 and becomes 9.
        vm.stepIndex = step - 1
        activity.findViewById<View>(R.id.proceed_cv).performClick()
        waitUntil { vm.stepIndex == step && vm.tutorialState.hintRow1 > 0 }
    }

    @After
    fun stop() {
        controller.pause().stop().destroy()
    }

    /** Taps the (0-based) cell in BoardView. */
    private fun tap(cell: Cell) {
        val board = activity.findViewById<BoardView>(R.id.board_view)
        // The touch lands at the cell's centre, (index + 0.5) times cellSize. With size 40, row 1
        // and column 2 is hit at x 100, y 60. Only ACTION_DOWN is sent before idling the looper.
        val size = board.cellSize
        val now = SystemClock.uptimeMillis()
        board.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, (cell.col + 0.5f) * size, (cell.row + 0.5f) * size, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun proceedingFromTheGuideShowsTheFirstStepWithItsPairHinted() {
        proceedTo()
        waitUntil { header() == "1/10: Horizontal match" }
        // On the first step the proceed button is gone and the tutorial timer is not running. The
        // hint fields are the 1-based form of the 0-based cells from hints().
        assertEquals(View.GONE, activity.findViewById<View>(R.id.proceed_cv).visibility)
        assertFalse(activity.getTutorialTimer().isRunning())
        val pair = vm.tutorialState.hints()
        assertEquals(listOf(pair[0].row + 1, pair[0].col + 1, pair[1].row + 1, pair[1].col + 1),
            with(vm.tutorialState) { listOf(hintRow1, hintCol1, hintRow2, hintCol2) })
    }

    @Test
    fun tappingTheStepsPairSolvesItVibratesAndOpensTheNextStep() {
        proceedTo()
        val pair = vm.tutorialState.hints()
        pair.forEach { tap(it) }
        waitUntil { header() == "2/10: Horizontal match" }
        assertTrue(vm.currentGame.initialCells().isNotEmpty())
        // The shadow vibrator reports the duration of the last vibration.
        assertEquals(25L, shadowOf(activity.vibrator).milliseconds)
    }

    @Test
    fun aRefusedPairBlinksAndIsDroppedWhileTheStepStays() {
        proceedTo()
        val pair = vm.tutorialState.hints()
        // The other cell is neither equal to the first hinted value nor sums with it to 10, so the
        // pair cannot match.
        val other = vm.currentGame.initialCells().first { it !in pair && it.value != pair[0].value && it.value + pair[0].value != 10 }
        tap(pair[0])
        tap(other)
        // Right after the taps both cells are highlighted. The blink ends with the highlights
        // dropped and firstIndicatorRow back at 0, while the step stays at 1 with nothing solved.
        assertEquals(2, vm.currentGame.highlightedCells.size)
        waitUntil { vm.currentGame.highlightedCells.isEmpty() && vm.currentGame.firstIndicatorRow == 0 }
        assertEquals(1, vm.stepIndex)
        assertEquals("1/10: Horizontal match", header())
        assertTrue(pair.none { it.solvedState })
    }

    @Test
    fun addingNumbersOnStepNineLeadsToStepTenWhoseClearedBoardEndsTheTutorial() {
        proceedTo(9)
        val addRow = activity.findViewById<View>(R.id.add_row_btn)
        val fab = activity.findViewById<View>(R.id.add_row_fab)
        val complete = activity.findViewById<View>(R.id.tutor_complete_ll)
        waitUntil { header() == "9/10: Add More Numbers" && addRow.visibility == View.VISIBLE }
        // The values are kept so the check after adding can expect them repeated once: [a, b]
        // becomes [a, b, a, b].
        val numbers = vm.currentGame.initialCells().map { it.value }
        fab.performClick()
        assertEquals(View.GONE, addRow.visibility)
        waitUntil { header() == "10/10: Clear the board!" && vm.tutorialState.hintRow1 > 0 }
        assertEquals(numbers + numbers, vm.currentGame.initialCells().map { it.value })
        // Forty idles of 50 ms move the looper clock two seconds on, showing that the completion
        // panel waits for the board to be cleared.
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)) }
        assertEquals(View.GONE, complete.visibility)

        // Solving the hinted pair empties the board. That hides the board card, moves stepIndex to
        // 11 and shows the completion panel, whose close finishes the activity.
        vm.tutorialState.hints().forEach { tap(it) }
        waitUntil { complete.visibility == View.VISIBLE }
        assertTrue(vm.currentGame.initialCells().isEmpty())
        assertEquals(11, vm.stepIndex)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.board_cv).visibility)
        activity.findViewById<View>(R.id.close_cv).performClick()
        assertTrue(activity.isFinishing)
    }
}
