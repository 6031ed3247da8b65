package com.valdaza

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import org.robolectric.RuntimeEnvironment
import board.BoardState
import com.valdaza.features.domain.core.structure.Cell
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The board screen as the home screen starts it: a new easy regular game played by tapping BoardView. */
@RunWith(RobolectricTestRunner::class)
class BoardActivityTest {

    private val controller = Robolectric.buildActivity(
        BoardActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), BoardActivity::class.java)
            .putExtra("game_session", 13)
            .putExtra("game_type", 10)
            .putExtra("game_diff_level", 10)
    ).setup()
    private val activity = controller.get()
    private val vm = activity.viewModel

    @After
    fun stop() {
        controller.pause().stop().destroy()
    }

    private fun waitUntil(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    /** What BoardView draws: its board's numbers, solved ones negative. */
    private fun shown(): List<Int> {
        val field = activity.boardView.javaClass.getDeclaredField("matrix").apply { isAccessible = true }
        val board = field.get(activity.boardView) as BoardState
        assertSame(vm.board, board)
        return board.cells.flatten().filter { it.value != 0 }.map { if (it.solvedState) -it.value else it.value }
    }

    /** Taps the (0-based) cell in BoardView. */
    private fun tap(cell: Cell) {
        val size = activity.boardView.cellSize
        val now = SystemClock.uptimeMillis()
        val down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, (cell.col + 0.5f) * size, (cell.row + 0.5f) * size, 0)
        activity.boardView.dispatchTouchEvent(down)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun cellAt(index: Int) = vm.board.cells.flatten()[index]

    @Test
    fun aStartedBoardIsShownAndTappedPairsAreSolvedOrRefused() {
        waitUntil { vm.isGameStarted && vm.score.value == true }
        assertEquals(27, shown().size)
        assertTrue(shown().all { it in 1..9 })

        vm.board.setBoard(intArrayOf(3, 4, 5, 5))
        tap(cellAt(0))
        tap(cellAt(1))
        waitUntil { vm.board.highlightedCells.size == 2 && vm.board.firstIndicatorRow == 0 }
        assertEquals(listOf(3, 4, 5, 5), shown())

        val score = vm.clock.score
        tap(cellAt(2))
        tap(cellAt(3))
        waitUntil { vm.clock.score > score }
        assertEquals(listOf(3, 4, -5, -5), shown())
        assertEquals(vm.clock.score.toString(), activity.gameStatusBarView.statusText.text.toString())
    }
}
