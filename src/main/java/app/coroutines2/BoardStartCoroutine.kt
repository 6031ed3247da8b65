/*
 * Starts a new board. It credits the new-board reward and generates values from the stored table
 * index and slot, saving both back afterwards. It then plays the cell animation step by step on
 * the caller's dispatcher and publishes the add-numbers limit and an incremented step count. Last,
 * it fires an achievement sync in the given scope.
 */
package app.coroutines2

import app.game.ScoreReward
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import puzzle.board.BoardGenerator

internal class BoardStartCoroutine(
    private val viewModel : BoardActivityViewModel,
) {
    suspend fun run(coroutineScope: CoroutineScope) {
        viewModel.clock.score = viewModel.clock.score + ScoreReward.NEW_BOARD.points
        // lastGain holds only this reward, so the "+" label set below shows the gain rather than
        // the running score.
        viewModel.clock.lastGain = ScoreReward.NEW_BOARD.points

        val boardGenerator = BoardGenerator()

        val levelIndex = viewModel.currentBoardType.level

        boardGenerator.level = levelIndex

        boardGenerator.tableIndex =
            viewModel.appSharedPrefUseCases.boardSetIdGetter.dispatch().getOrDefault(0) as Int

        boardGenerator.slot = viewModel.appSharedPrefUseCases.setIncrementIdGetter.dispatch().getOrDefault(0) as Int

        viewModel.boardState.reset()
        viewModel.boardState.clear()
        viewModel.boardState.setBoard(boardGenerator.generateValues())

        viewModel.appSharedPrefUseCases.boardSetIdSetter.save(boardGenerator.tableIndex)

        viewModel.appSharedPrefUseCases.setIncrementIdSetter.save(boardGenerator.slot)

        viewModel.isFirstLaunch = false
        viewModel.cellStateStore.active = false
        val context = Dispatchers.Main
        // Only start is switched to the main dispatcher; the step loop below resumes on the
        // caller's dispatcher.
        withContext(context) {
            viewModel.cellStateStore.start()
        }

        viewModel.scoreGainState.setValue("+" + viewModel.clock.lastGain)
        val timerLabel = viewModel.clock.score.toString()
        viewModel.scoreState.setValue(timerLabel)

        // Each step refreshes twice around a 25 ms pause, so ten steps take at least 250 ms before
        // finish runs.
        while (viewModel.cellStateStore.step()) {
            viewModel.refreshBoard()
            delay(25L)
            viewModel.refreshBoard()
        }
        viewModel.cellStateStore.finish()
        viewModel.isFirstLaunch = true

        viewModel.refreshBoard()

        viewModel.addNumbersLeftState.setValue(viewModel.currentBoardType.addNumbersLimit)

        viewModel.stepsState.setValue((viewModel.stepsState.value ?: 0) + 1)

        // Launched rather than awaited, so run returns without waiting for the achievement write.
        coroutineScope.launch {
            AchievementSyncCoroutine(viewModel).run()
        }
    }
}
