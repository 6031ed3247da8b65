/*
 * Runs the tutorial view model's suspend jobs directly under runBlocking, then drains the main
 * looper so posted updates land before the checks. The first test runs the start job on a
 * four-cell board with one cell solved. The second runs the timer and launch jobs and checks that
 * the highlight and hint animations reach their last frames.
 */
package app.coroutines2

import android.os.Looper
import com.valdaza.ui.feature.viewmodels.TutorialActivityViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TutorialJobsTest {

    @Test
    fun startJobSweepsTheUnsolvedCellsThenSolvesTheBoardAndFinishesTheStep() {
        val vm = TutorialActivityViewModel()
        vm.currentGame.setBoard(intArrayOf(1, 9, 3, 7))
        vm.currentGame.cells[0][0].solvedState = true
        // Marking one of the four cells solved leaves three in initialCells. The tutorial board
        // ends up with the same count.
        assertEquals(3, vm.currentGame.initialCells().size)

        runBlocking { tutorialStartJob(vm) }
        // Values the jobs hand to the main thread are applied only when the looper is idled, so
        // this must come before the assertions.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(3, vm.tutorialBoard.cells.size)
        assertTrue(vm.tutorialBoard.isFinished)
        assertTrue(vm.currentGame.pendingSteps().all { it.solvedState })
        assertEquals(true, vm.finished.value)
        assertEquals(true, vm.onBoardUpdate.value)
    }

    @Test
    fun hintAndHighlightBlinksRunToTheirLastFrameAndRedraw() {
        val vm = TutorialActivityViewModel()
        // Starts the hint queue so the launch task has an active blink to play; it ends inactive
        // at frame 12.
        vm.hintQueue.start()

        runBlocking {
            tutorialTimerJob(vm)
            tutorialLaunchTask(vm)
        }
        shadowOf(Looper.getMainLooper()).idle()

        // The highlight animation ends at frame 24 and the hint blink at frame 12.
        assertEquals(24, vm.animation.frame)
        assertEquals(12, vm.hintQueue.frame)
        assertFalse(vm.hintQueue.active)
        assertEquals(true, vm.onBoardUpdate.value)
    }
}
