/*
 * Plays the board screen end to end under Robolectric. Each test starts BoardActivity through
 * startBoard and replaces the view model's board with a few known numbers via setBoard. It then
 * taps cells by sending touch events to BoardView at the cells' centres. shown() reads the board
 * that BoardView actually holds, by reflection, and checks that it is the view model's own
 * instance, so assertions cover what is drawn rather than only view-model state. Asynchronous
 * results are awaited with waitUntil, and the theme is reset after every test.
 */
package com.valdaza

import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.main.Checks
import app.main.DarkTheme
import app.main.LightTheme
import app.main.ThemeSettings
import board.BoardState
import com.google.android.material.materialswitch.MaterialSwitch
import com.fourshape.numbermatch.R
import com.valdaza.features.domain.core.structure.Cell
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.startBoard
import testing.waitUntil
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The board screen as the home screen starts it: a new easy regular game played by tapping BoardView. */
@RunWith(RobolectricTestRunner::class)
class BoardActivityTest {

    private lateinit var controller: ActivityController<BoardActivity>
    private lateinit var activity: BoardActivity
    private lateinit var vm: BoardActivityViewModel

    /** Starts the board screen with the home screen's extras and [gameType] (10 regular, 11 daily goal). */
    private fun start(gameType: Int) {
        controller = startBoard(gameType)
        activity = controller.get()
        vm = activity.viewModel
        // Waits for the view model's first redraw request, so the board holds its numbers before
        // any test reads it.
        waitUntil { vm.redrawBoardState.value == true }
    }

    @After
    fun stop() {
        // ThemeSettings keeps its value across tests, so a dark theme left by this test would
        // otherwise reach later ones.
        ThemeSettings.setTheme(LightTheme)
        controller.pause().stop().destroy()
    }

    /** What BoardView draws: its board's numbers, solved ones negative. */
    private fun shown(): List<Int> {
        // BoardView keeps its board in a private field named matrix, which reflection reads here.
        val field = activity.boardView.javaClass.getDeclaredField("matrix").apply { isAccessible = true }
        val board = field.get(activity.boardView) as BoardState
        assertSame(vm.board, board)
        // The cells are flattened row by row. Zero cells are empty and left out, and solved cells
        // come back negated, so a solved 5 reads -5.
        return board.cells.flatten().filter { it.value != 0 }.map { if (it.solvedState) -it.value else it.value }
    }

    /** Taps the (0-based) cell in BoardView. */
    private fun tap(cell: Cell) {
        // Finds a cell's centre in view pixels. For example, column 2 with a 100-pixel cell gives
        // x = (2 + 0.5) * 100 = 250.
        val size = activity.boardView.cellSize
        val now = SystemClock.uptimeMillis()
        val down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, (cell.col + 0.5f) * size, (cell.row + 0.5f) * size, 0)
        // Only ACTION_DOWN is sent, and the board acts on it without an ACTION_UP.
        activity.boardView.dispatchTouchEvent(down)
        // Runs the main-thread work the touch posted before the next tap arrives.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Indexes the cells flattened row by row, which is the order in which setBoard's numbers
     * appear in shown().
     */
    private fun cellAt(index: Int) = vm.board.cells.flatten()[index]

    @Test
    fun aStartedBoardIsShownAndTappedPairsAreSolvedOrRefused() {
        start(10)
        // A new easy game opens with 27 numbers, each a single digit from 1 to 9.
        assertEquals(27, shown().size)
        assertEquals("50", activity.gameStatusBarView.statusText.text.toString())
        assertTrue(shown().all { it in 1..9 })

        vm.board.setBoard(intArrayOf(3, 4, 5, 5))
        // 3 and 4 neither match nor sum to ten, so both stay unsolved. The wait only checks that
        // both taps registered.
        tap(cellAt(0))
        tap(cellAt(1))
        waitUntil { vm.board.highlightedCells.size == 2 && vm.board.firstIndicatorRow == 0 }
        assertEquals(listOf(3, 4, 5, 5), shown())

        val score = vm.clock.score
        // The equal numbers 5 and 5 are solved, and the status bar then shows the raised score.
        tap(cellAt(2))
        tap(cellAt(3))
        waitUntil { vm.clock.score > score }
        assertEquals(listOf(3, 4, -5, -5), shown())
        assertEquals(vm.clock.score.toString(), activity.gameStatusBarView.statusText.text.toString())
    }

    @Test
    fun aMatchTakingTheScorePastFiftyShowsTheFiftyCardOnceAGame() {
        ThemeSettings.updateScoreAnimation(true)
        start(10)
        // Each milestone card put in the card container (a first match's achievement card may follow it there).
        val milestones = mutableListOf<String>()
        activity.dialogContainer.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View) {
                // Only children that carry a score_tv are counted, so other cards added to the
                // container are ignored.
                child.findViewById<TextView>(R.id.score_tv)?.let { milestones += it.text.toString() }
            }
            override fun onChildViewRemoved(parent: View?, child: View?) {}
        })
        vm.board.setBoard(intArrayOf(3, 4, 5, 5, 6, 6))
        // Matching 5 and 5 takes the score past 50, which shows the +50 card.
        tap(cellAt(2))
        tap(cellAt(3))
        waitUntil { milestones.isNotEmpty() }
        assertEquals(listOf("+50"), milestones)

        val score = vm.clock.score
        // A second match raises the score again, yet no second +50 card may appear.
        tap(cellAt(4))
        tap(cellAt(5))
        waitUntil { vm.clock.score > score }
        // There is no state change to wait for here, so the looper runs for a fixed second before
        // the test checks that nothing more was added.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10) }
        assertEquals(listOf("+50"), milestones)
        // The last score's animation is its own: one end action and its three phases.
        assertEquals(1, activity.scoreAnimatorSet.listeners.size)
        assertEquals(3, activity.scoreAnimatorSet.childAnimations.size)
    }

    @Test
    fun aClearedDailyGoalBoardIsAWonGame() {
        // Game type 11 is a daily goal, which is won once its board is cleared.
        start(11)

        // 2 and 8 sum to ten, so solving them clears the whole board.
        vm.board.setBoard(intArrayOf(2, 8))
        tap(cellAt(0))
        tap(cellAt(1))
        // Winning swaps the board card for a winner layout that names the level.
        waitUntil { activity.winnerLayoutContainer.childCount == 1 }
        assertEquals(View.GONE, activity.boardCv.visibility)
        assertEquals("Easy", activity.winnerLayoutContainer.findViewById<TextView>(R.id.level_value_tv).text.toString())

        activity.winnerLayoutContainer.findViewById<View>(R.id.share_cv).performClick()
        // Share starts a chooser whose wrapped intent carries the shared text.
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Level: Easy"))
        activity.winnerLayoutContainer.findViewById<View>(R.id.exit_cv).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theHintButtonMarksAPairOrPointsAtAddingNumbers() {
        start(10)
        val hint = activity.showHintButton.root.getChildAt(0)
        // Two hints are granted, and on this board only the two 2s can pair.
        vm.hintsLeftState.value = 2
        vm.board.setBoard(intArrayOf(1, 2, 2))
        hint.performClick()
        waitUntil { vm.board.secondHintCol == 3 }
        // Both marks sit in the same row on neighbouring columns, just as the two adjacent 2s do.
        assertEquals(listOf(1, 2, 1, 3), with(vm.board) { listOf(firstHintRow, firstHintCol, secondHintRow, secondHintCol) })

        // 1 and 2 make no pair, so the hint shows a tip instead of marking cells.
        vm.board.setBoard(intArrayOf(1, 2))
        hint.performClick()
        waitUntil { activity.layoutHelper.isTipShown }
    }

    @Test
    fun withNoHintLeftTheHintButtonOffersHintCredits() {
        start(10)
        // The two 2s could pair, but with no hints the button opens the Hint Credits card, marks
        // nothing and leaves the count at 0.
        vm.board.setBoard(intArrayOf(1, 2, 2))
        activity.showHintButton.root.getChildAt(0).performClick()
        waitUntil { activity.dialogContainer.childCount == 1 }
        assertEquals("Hint Credits", activity.dialogContainer.findViewById<TextView>(R.id.dialog_title).text.toString())
        assertEquals(0, vm.board.secondHintCol)
        assertEquals(0, vm.hintsLeftState.value)
    }

    @Test
    fun aGameLeftOnPauseIsResumedWithItsCellsAndScore() {
        start(10)
        vm.board.setBoard(intArrayOf(3, 4, 5, 5))
        tap(cellAt(2))
        tap(cellAt(3))
        waitUntil { shown() == listOf(3, 4, -5, -5) }
        val score = vm.clock.score
        // Pausing saves the game, and the wait below lasts until the saved session can be read
        // back.
        controller.pause()
        waitUntil { runBlocking { vm.appSharedPrefUseCases.generalGameSessionStateGetter.dispatch().isSuccess } }
        controller.stop().destroy()

        // A new screen of the same game type loads the saved cells and score instead of dealing a
        // new board.
        start(10)
        assertEquals(listOf(3, 4, -5, -5), shown())
        assertEquals(score.toString(), activity.gameStatusBarView.statusText.text.toString())
    }

    /** The numbers BoardView draws, each with its colour. */
    private fun drawnNumbers(): List<Pair<String, Int>> {
        val texts = mutableListOf<Pair<String, Int>>()
        // A Canvas that only records drawText calls with their paint colours, so drawing the view
        // shows which numbers are drawn and in which colour.
        activity.boardView.draw(object : Canvas() {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) { texts += text to paint.color }
        })
        // Single-character texts are the cell digits, so longer strings are dropped.
        return texts.filter { it.first.length == 1 }
    }

    @Test
    fun theSolvedNumbersSwitchShowsOrBlanksTheSolvedCellsOfTheOpenBoard() {
        start(10)
        // 3 stays unsolved, while 1 and 9, which sum to ten, are solved.
        vm.board.setBoard(intArrayOf(3, 1, 9))
        tap(cellAt(1))
        tap(cellAt(2))
        waitUntil { shown() == listOf(3, -1, -9) }
        // Settings runs alongside the open board, and its switch can reach the board only through
        // ThemeSettings.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val switch = settings.get().findViewById<View>(R.id.solved_number_visibility_switch).findViewById<MaterialSwitch>(R.id.mtrl_switch)
        val solved = activity.getColor(ThemeSettings.ThemeColors.text_fixed_cell)
        repeat(2) {
            // Flips from whatever state the switch starts in, so the two rounds cover both on and
            // off.
            val on = !switch.isChecked
            shadowOf(activity.boardView).clearWasInvalidated()
            switch.performClick()
            waitUntil { ThemeSettings.solvedNumbersVisible.value == on }
            // The board must redraw itself when the setting changes.
            assertTrue(shadowOf(activity.boardView).wasInvalidated())
            val drawn = drawnNumbers()
            assertEquals(if (on) listOf("3", "1", "9") else listOf("3"), drawn.map { it.first })
            // drop(1) skips the unsolved 3. Solved digits are drawn in the fixed-cell colour when
            // shown and are not drawn at all when hidden.
            assertEquals(if (on) listOf(solved, solved) else emptyList(), drawn.drop(1).map { it.second })
        }
        settings.pause().stop().destroy()
    }

    @Test
    fun theMenuButtonOpensSettingsWhoseThemeSwitchReachesTheOpenBoard() {
        start(10)
        activity.gameStatusBarView.settingsCV.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        // The board is paused and stopped as if covered by settings, and it is restarted
        // afterwards.
        controller.pause().stop()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup()
        settings.get().findViewById<View>(R.id.dark_theme_switch).findViewById<MaterialSwitch>(R.id.mtrl_switch).performClick()
        waitUntil { ThemeSettings.themeLiveData.value == DarkTheme }
        settings.get().onBackPressedDispatcher.onBackPressed()
        assertTrue(settings.get().isFinishing)
        settings.pause().stop().destroy()
        // Back on the board, the dark theme must already colour its background, and the board's
        // numbers must be unchanged.
        controller.restart().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getColor(Checks.darkColors.background), (activity.parentCl.background as ColorDrawable).color)
        assertEquals(27, shown().size)
    }
}
