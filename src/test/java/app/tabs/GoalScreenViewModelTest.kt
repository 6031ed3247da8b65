/*
 * Exercises GoalScreenViewModel over use cases from newUseCases, with Moshi adapters for the
 * stored path and game. Paths are built by hand as a 9 by 18 grid whose row 4 holds the ranked
 * sessions, stored, then read back through prepareGoalMatrix. That call reports completion and the
 * board for the path view through two callbacks. The tests check the state and title taken from
 * the path, that a fully reached path counts as a finished goal, and that the reset coroutine
 * clears the board and the stored path.
 */
package app.tabs

import androidx.lifecycle.viewModelScope
import app.coroutines2.GoalResetCoroutine
import app.main.AppLogger
import app.state.GoalScreenState
import com.squareup.moshi.Moshi
import com.valdaza.features.domain.model.intermediate.GameData
import com.valdaza.features.domain.model.intermediate.GoalSessionPathData
import com.valdaza.features.domain.model.intermediate.MyDate
import com.valdaza.ui.feature.navigation.goal.CellProperty
import com.valdaza.ui.feature.navigation.goal.CellStatus
import com.valdaza.ui.feature.navigation.goal.GoalPathBoard
import com.valdaza.ui.feature.navigation.goal.SessionCell
import com.valdaza.ui.feature.viewmodels.GoalScreenViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GoalScreenViewModelTest {

    private val moshi = Moshi.Builder().build()

    /** A 9 x 18 path whose three ranked sessions are reached as [reached] says. */
    private fun path(vararg reached: Boolean) = Array(9) { row ->
        Array(18) { col ->
            val rank = if (row == 4 && col < reached.size) col + 1 else 0
            // With path(true, false, true), row 4 columns 0 to 2 get ranks 1 to 3 and statuses
            // ACTIVE, INACTIVE, ACTIVE. Every other cell is an inactive connector with rank 0.
            SessionCell(0, if (rank > 0 && reached[col]) CellStatus.ACTIVE.code() else CellStatus.INACTIVE.code(), 11, 0, rank,
                if (rank > 0) CellProperty.SESSION.code() else CellProperty.CONNECTOR.code(), row, col, 0f, 0f, false)
        }
    }

    /**
     * The view model reads whatever the test stored through the given use cases.
     */
    private fun newViewModel(useCases: app.game.AppSharedPrefUseCases) =
        GoalScreenViewModel(useCases, moshi.adapter(GoalSessionPathData::class.java), moshi.adapter(GameData::class.java))

    /** Prepares the goal matrix and returns the board handed to the path view once the check is done. */
    private fun GoalScreenViewModel.prepare(): GoalPathBoard? {
        var board: GoalPathBoard? = null
        var done = false
        // The first callback marks the check done and the second captures the board; board stays
        // null if the second never runs.
        prepareGoalMatrix({ done = true }, { board = it })
        awaitUntil { done }
        return board
    }

    @Test
    fun pathLoadsStoredSessionsAndTellsAFinishedGoal() {
        val useCases = newUseCases()
        val unfinished = path(true, false, true)
        runBlocking { useCases.goalSessionPathStateSetter.saveGameData(GoalSessionPathData(unfinished, MyDate(2, 5, 2024))).getOrThrow() }
        val vm = newViewModel(useCases)
        // The board handed to the path view equals the stored path cell by cell.
        assertTrue(vm.prepare()!!.board!!.contentDeepEquals(unfinished))
        assertEquals(GoalScreenState.GoalSessionStartedWithDate, vm.goalState.value)
        // The title shows the stored path's date with two-digit parts.
        assertEquals("02/05/2024", vm.goalTitleState.value)

        runBlocking {
            useCases.goalSessionPathStateSetter.saveGameData(GoalSessionPathData(path(true, true, true), MyDate(3, 5, 2024))).getOrThrow()
            useCases.goalGameSessionStateSetter.saveGameData(GameData(3, 12, 11, MyDate(3, 5, 2024), 75, 120, 4, 7, listOf(), 2, 1)).getOrThrow()
        }
        // The same view model is prepared again after storage changes, so it must reread the path
        // rather than keep the first one.
        vm.prepare()
        // The goal-reached flag is awaited on its own, apart from the prepare callbacks.
        awaitUntil { vm.isGoalReached }
        assertEquals(GoalScreenState.GoalSessionCompleted, vm.goalState.value)
        // The label joins the stored goal game's level name and its date.
        assertEquals("Hard • 03/05/2024", vm.savedGoalGameLabel)
    }

    @Test
    fun resetClearsTheStoredPath() {
        val useCases = newUseCases()
        runBlocking { useCases.goalSessionPathStateSetter.saveGameData(GoalSessionPathData(path(true), MyDate(2, 5, 2024))).getOrThrow() }
        val vm = newViewModel(useCases)
        vm.prepare()
        // A path whose only ranked session is reached already counts as completed.
        assertEquals(GoalScreenState.GoalSessionCompleted, vm.goalState.value)

        // Seeded with a non-null board, so finding a null grid afterwards shows the reset's board
        // callback ran.
        var board: GoalPathBoard? = GoalPathBoard(path())
        var done = false
        // Runs GoalResetCoroutine through AppLogger.launch in the view model's scope and keeps the
        // job in currentJob.
        vm.currentJob = AppLogger.launch(vm.viewModelScope, null, GoalResetCoroutine(vm, null, { done = true }, { board = it }), 3)
        awaitUntil { done }
        assertNull(board!!.board)
        assertEquals(GoalScreenState.GoalSessionNotStarted, vm.goalState.value)
        // The reset clears the title to an empty string and removes the stored path.
        assertEquals("", vm.goalTitleState.value)
        assertTrue(runBlocking { useCases.goalSessionPathStateGetter.dispatch() }.getOrNull() == null)
    }
}
