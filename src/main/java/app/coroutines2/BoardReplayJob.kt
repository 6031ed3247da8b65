package app.coroutines2

import app.settings.GameLevel
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel
import kotlinx.coroutines.coroutineScope

/** Plays a new game at [level]: score, time, stage and result start over on a new board. */
suspend fun BoardActivityViewModel.boardReplayJob(level: GameLevel) = coroutineScope {
    currentDifficulty = level
    levelState.value = level.label
    clock.score = 0
    elapsedSeconds = 0
    stepsState.value = 0
    isGameWon = false
    BoardStartCoroutine(this@boardReplayJob).run(this)
    startTimer()
}
