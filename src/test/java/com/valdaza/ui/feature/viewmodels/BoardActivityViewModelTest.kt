/*
 * Exercises BoardActivityViewModel's game rules with no board screen. A view model is made through
 * Checks.activityViewModelFactory in a shared ViewModelStore, sent the start events and awaited
 * until isGameStarted. Tests replace the board with setBoard, select cells by 1-based position and
 * wait for the score or state to move, since the model's work finishes off the test thread.
 * values() lists nonzero cells in order with solved ones negated, so a single list shows both the
 * numbers and which are solved.
 */
package com.valdaza.ui.feature.viewmodels

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.main.Checks
import app.settings.EasyLevel
import app.tutorial.TutorialResult
import board.NormalGame
import events.AddNumbersEvent
import events.AttachListenerEvent
import events.CellSelectedEvent
import events.DifficultyEvent
import events.SaveGameEvent
import events.GameTypeEvent
import events.HintEvent
import events.LoadGameEvent
import events.SessionEvent
import game.ResumeGameSession
import game.NewGameSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import testing.waitUntil
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import kotlinx.coroutines.runBlocking

@RunWith(RobolectricTestRunner::class)
class BoardActivityViewModelTest {

    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    private val store = ViewModelStore()
    private lateinit var vm: BoardActivityViewModel

    /** Starts a new easy regular game with the events BoardActivity sends. */
    @Before
    fun start() {
        vm = startGame(NewGameSession)
    }

    private fun startGame(session: game.GameSession): BoardActivityViewModel {
        val screen = activity.get()
        val factory = Checks.activityViewModelFactory(screen, screen.defaultViewModelProviderFactory)
        // The key holds the session id, so a resumed game gets a view model of its own in the same
        // store rather than the one made for the new game.
        val model = ViewModelProvider(store, factory)["game ${session.id}", BoardActivityViewModel::class.java]
        listOf(SessionEvent(session), DifficultyEvent(EasyLevel), GameTypeEvent(NormalGame), AttachListenerEvent, LoadGameEvent)
            .forEach { model.onEvent(it) }
        waitUntil { model.isGameStarted }
        return model
    }

    @After
    fun stop() {
        store.clear()
        activity.pause().stop().destroy()
    }

    /**
     * CellSelectedEvent takes a 1-based row and column inside a TutorialResult, so (0, 0) is sent
     * as (1, 1).
     */
    private fun select(row: Int, col: Int) = vm.dispatch(CellSelectedEvent(TutorialResult(row + 1, col + 1)))

    /** Solves the pair at the two (0-based) positions and waits until it has scored. */
    private fun solve(first: Pair<Int, Int>, second: Pair<Int, Int>) {
        // The score before selecting is kept so the wait ends only once this pair has scored.
        val score = vm.clock.score
        select(first.first, first.second)
        select(second.first, second.second)
        waitUntil { vm.clock.score > score }
    }

    private fun values() = vm.gameBoard.cells.flatten().filter { it.value != 0 }.map { if (it.solvedState) -it.value else it.value }

    @Test
    fun aStartedBoardTakesValidPairsAndRefusesOthers() {
        // A new easy game deals 27 numbers from 1 to 9, with score 50 and step 1.
        assertEquals(27, values().size)
        assertTrue(values().all { it in 1..9 })
        assertEquals("50", vm.scoreState.value)
        assertEquals(1, vm.stepsState.value)

        // 3 and 4 are neither equal nor sum to 10, so they are refused: once the indicator clears,
        // the board and the score of 50 are unchanged. Then 5 and 5 match for 1 point.
        vm.gameBoard.setBoard(intArrayOf(3, 4, 5, 5))
        select(0, 0)
        select(0, 1)
        waitUntil { vm.gameBoard.firstIndicatorRow == 0 }
        assertEquals(listOf(3, 4, 5, 5), values())
        assertEquals(50, vm.clock.score)

        solve(0 to 2, 0 to 3)
        assertEquals(51, vm.clock.score)
        assertEquals(listOf(3, 4, -5, -5), values())
    }

    @Test
    fun fullRowsAreClearedAndAnEmptyBoardEndsTheStage() {
        // Rows are nine wide: row 0 is 1 9 2 8 3 7 4 6 5 and row 1 is 5 1 1. Four sum-10 pairs
        // plus the 5 pairing across rows give 5 points, and clearing the full row adds 10, so 50 +
        // 5 + 10 = 65, leaving -5 1 1.
        vm.gameBoard.setBoard(intArrayOf(1, 9, 2, 8, 3, 7, 4, 6, 5, 5, 1, 1))
        listOf(0 to 1, 2 to 3, 4 to 5, 6 to 7).forEach { (a, b) -> solve(0 to a, 0 to b) }
        solve(0 to 8, 1 to 0)
        waitUntil { vm.clock.score == 50 + 5 + 10 }
        assertEquals(listOf(-5, 1, 1), values())

        // Pairing the two 1s empties the board: 1 more point, a second row bonus of 10 and 50 for
        // the stage give 126. A new stage of 27 numbers starts at step 2 and the game is not won.
        solve(0 to 1, 0 to 2)
        waitUntil { vm.stepsState.value == 2 }
        assertEquals(27, values().size)
        assertEquals(50 + 6 + 2 * 10 + 50, vm.clock.score)
        assertFalse(vm.isGameWon)
    }

    @Test
    fun addingNumbersAppendsTheUnsolvedOnesAndCountsDown() {
        // With 1 and 9 solved, adding appends only the unsolved 3 and 8, and the remaining count
        // drops from 12 to 11.
        vm.gameBoard.setBoard(intArrayOf(1, 9, 3, 8))
        solve(0 to 0, 0 to 1)
        vm.handleAction(AddNumbersEvent)
        waitUntil { vm.addNumbersLeftState.value == 11 }
        assertEquals(listOf(-1, -9, 3, 8, 3, 8), values())
    }

    @Test
    fun aHintMarksAPairOrPointsAtAddingNumbers() {
        // In 1 2 2 the pair is the two 2s, reported 1-based as row 1, columns 2 and 3. In 1 2
        // there is no pair, so noPairFoundState is set instead.
        vm.hintsLeftState.value = 2
        vm.gameBoard.setBoard(intArrayOf(1, 2, 2))
        vm.handleAction(HintEvent)
        waitUntil { vm.gameBoard.secondHintCol == 3 }
        assertEquals(listOf(1, 2, 1, 3), with(vm.gameBoard) { listOf(firstHintRow, firstHintCol, secondHintRow, secondHintCol) })

        vm.gameBoard.setBoard(intArrayOf(1, 2))
        vm.handleAction(HintEvent)
        waitUntil { vm.noPairFoundState.value == true }
    }

    @Test
    fun anEndedGameIsResumedWhereItWasLeft() {
        vm.gameBoard.setBoard(intArrayOf(1, 9, 3, 8))
        solve(0 to 0, 0 to 1)
        // The poll waits until the saved session reads back successfully. Then a second model
        // resumes it with the same board, score 51 and all 12 add-number uses.
        vm.onEvent(SaveGameEvent)
        waitUntil { runBlocking { vm.appSharedPrefUseCases.generalGameSessionStateGetter.dispatch().isSuccess } }

        val resumed = startGame(ResumeGameSession)
        assertEquals(listOf(-1, -9, 3, 8), resumed.gameBoard.cells.flatten().filter { it.value != 0 }.map { if (it.solvedState) -it.value else it.value })
        assertEquals(51, resumed.clock.score)
        assertEquals(12, resumed.addNumbersLeftState.value)
    }
}
