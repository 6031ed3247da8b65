/*
 * Drives the goal tab of a Robolectric MainActivity through its real views. Each test selects the
 * tab and waits until the path view can draw, then taps session circles with touch events at
 * computed points. The tests follow a goal game from the start dialog through BoardActivity to a
 * win, then a locked session's message, the continue-or-new dialog for a stored goal game, and the
 * restart of a completed path. All of them seed or read storage through one useCases from
 * newUseCases.
 */
package app.goal

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.tabs.newUseCases
import com.fourshape.numbermatch.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valdaza.BoardActivity
import com.valdaza.MainActivity
import com.valdaza.features.domain.model.intermediate.GameData
import com.valdaza.features.domain.model.intermediate.GoalSessionPathData
import com.valdaza.features.domain.model.intermediate.MyDate
import com.valdaza.ui.feature.navigation.goal.CellStatus
import com.valdaza.ui.feature.navigation.goal.GoalPathView
import com.valdaza.ui.feature.navigation.goal.SessionCell
import com.valdaza.ui.feature.navigation.goal.newGoalPath
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testing.waitUntil

/** The goal tab of the main screen: the session path, its dialogs and boxes, and a goal game. */
@RunWith(RobolectricTestRunner::class)
class GoalScreenTest {

    /**
     * Set in openGoalTab, which every test calls before using activity.
     */
    private lateinit var main: ActivityController<MainActivity>
    private val activity get() = main.get()
    private val useCases = newUseCases()

    private fun openGoalTab() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil { activity.findViewById<View>(R.id.bottom_navigation) != null }
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.nav_goal
        // The width must be non-zero because tapSession derives the cell size from it.
        waitUntil { path().shouldDraw && path().width > 0 }
    }

    private fun path() = activity.findViewById<GoalPathView>(R.id.goal_path_view)

    private fun container(id: Int) = activity.findViewById<FrameLayout>(id)

    @Suppress("UNCHECKED_CAST")
    private fun cell(session: Int): SessionCell {
        // Reads the view's private cells grid by reflection to find where a session's circle sits.
        // Renaming that field breaks this only at run time.
        val field = GoalPathView::class.java.getDeclaredField("cells").apply { isAccessible = true }
        // first throws if no cell has the requested session rank.
        return (field.get(path()) as Array<Array<SessionCell>>).flatten().first { it.sessionRank == session }
    }

    /** Taps the circle of [session] on the path. */
    private fun tapSession(session: Int) {
        val cell = cell(session)
        // The path is 18 cells wide. At a width of 1080 pixels each cell is 60, and a cell at
        // column 2, row 4 is tapped at (150, 270).
        val size = path().width / 18f
        val now = SystemClock.uptimeMillis()
        path().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, (cell.colLocation + 0.5f) * size, (cell.rowLocation + 0.5f) * size, 0))
        // Idling lets the dialog the tap opens attach before the caller looks it up.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aGoalGameStartedFromThePathMarksItsSessionWhenWon() {
        openGoalTab()
        // Before any goal game the icon container shows the info view; after the win below it
        // shows the date view.
        assertNotNull(container(R.id.screen_specific_icon_container).findViewById(R.id.info_tv))
        tapSession(1)
        click(R.id.goal_dialog_start_btn)
        // Robolectric records the started activity instead of launching it, so the intent is
        // checked here and then used to build BoardActivity by hand.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(BoardActivity::class.java.name, intent.component!!.className)
        assertEquals(11, intent.getIntExtra("game_session", 0))
        assertEquals(11, intent.getIntExtra("game_type", 0))
        assertEquals(1, intent.getIntExtra("d_game_session_rank", 0))

        val board = Robolectric.buildActivity(BoardActivity::class.java, intent).setup()
        val vm = board.get().viewModel
        // The board is replaced only after the game has started and drawn, so the start cannot
        // overwrite the two cells set next.
        waitUntil { vm.isGameStarted && vm.redrawBoardState.value == true }
        // A two-cell board; the winner layout appearing after both are tapped shows that they
        // formed a winning pair.
        vm.board.setBoard(intArrayOf(2, 8))
        for (index in 0..1) {
            val c = vm.board.cells.flatten()[index]
            val size = board.get().boardView.cellSize
            val now = SystemClock.uptimeMillis()
            // Each cell is touched at its centre: column or row plus a half, times the board's
            // cell size.
            board.get().boardView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, (c.col + 0.5f) * size, (c.row + 0.5f) * size, 0))
            shadowOf(Looper.getMainLooper()).idle()
        }
        waitUntil { board.get().winnerLayoutContainer.childCount == 1 }
        board.pause().stop().destroy()
        // The path is saved as the board closes, so the test waits for it in storage before
        // returning to the main screen.
        waitUntil { runBlocking { useCases.goalSessionPathStateGetter.dispatch() }.getOrNull() != null }

        // Pausing and resuming the main activity makes the goal tab show the stored path again,
        // which the next wait relies on.
        main.pause().resume()
        waitUntil { cell(1).status == CellStatus.ACTIVE.code() }
        // Session 2 now holds status 2, the same value session 1 has on a freshly restarted path.
        assertEquals(2, cell(2).status)
        waitUntil { container(R.id.screen_specific_icon_container).findViewById<View>(R.id.date_tv) != null }
    }

    @Test
    fun aLockedSessionShowsAMessageThatCloses() {
        openGoalTab()
        tapSession(3)
        val message = container(R.id.dialog_container).findViewById<TextView>(R.id.message_tv)
        assertEquals("Win the sessions before session 3 first.", message.text.toString())
        // The message closes by itself without a click, so the test only waits for the dialog
        // container to empty.
        waitUntil { container(R.id.dialog_container).childCount == 0 }
    }

    @Test
    fun aSavedGoalGameIsContinuedOrANewOneStarted() {
        // A stored goal game makes a tap on session 1 offer to continue it; the message shows its
        // level and date.
        runBlocking { useCases.goalGameSessionStateSetter.saveGameData(GameData(3, 12, 11, MyDate(3, 5, 2024), 75, 120, 4, 7, listOf(), 2, 1)).getOrThrow() }
        openGoalTab()
        tapSession(1)
        val message = container(R.id.dialog_container).findViewById<TextView>(R.id.goal_dialog_message_tv)
        assertEquals("You have a goal game in progress: Hard • 03/05/2024.", message.text.toString())
        click(R.id.goal_dialog_start_btn)
        // Continuing starts the board at rank 1 and removes the dialog.
        assertEquals(1, shadowOf(activity).nextStartedActivity.getIntExtra("d_game_session_rank", 0))
        assertEquals(0, container(R.id.dialog_container).childCount)

        tapSession(1)
        // The second button swaps in the plain start prompt instead of starting a game, and the
        // close button then removes it.
        click(R.id.goal_dialog_second_btn)
        assertEquals("Start this goal session?", container(R.id.dialog_container).findViewById<TextView>(R.id.goal_dialog_message_tv).text.toString())
        click(R.id.goal_dialog_close_btn)
        assertEquals(0, container(R.id.dialog_container).childCount)
    }

    @Test
    fun aCompletedGoalIsStartedAgain() {
        // Every cell of a fresh path marked ACTIVE, which the screen treats as a completed goal.
        val won = newGoalPath().map { row -> row.map { it.copy(status = CellStatus.ACTIVE.code()) }.toTypedArray() }.toTypedArray()
        runBlocking { useCases.goalSessionPathStateSetter.saveGameData(GoalSessionPathData(won, MyDate(2, 5, 2024))).getOrThrow() }
        openGoalTab()
        waitUntil { container(R.id.screen_specific_icon_container).findViewById<View>(R.id.start_new_session_btn) != null }
        click(R.id.start_new_session_btn)
        waitUntil { container(R.id.screen_specific_icon_container).findViewById<View>(R.id.start_new_session_btn) == null && cell(1).status == 2 }
        // Starting again removes the stored path, so the getter's result yields null.
        assertNull(runBlocking { useCases.goalSessionPathStateGetter.dispatch() }.getOrNull())
    }
}
