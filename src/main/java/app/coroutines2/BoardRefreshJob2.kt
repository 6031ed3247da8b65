/*
 * Settles a finished match. It clears the pending action, adds the match reward to the score,
 * starts either a row clear or a board load, refreshes the board and saves any new best score.
 * Updates leave through postValue, so it can run off the main thread.
 */
package app.coroutines2

import app.events.BoardEventLevelUp
import app.events.BoardEventSelect
import app.game.ScoreReward
import app.main.AppLogger
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun BoardActivityViewModel.boardRefreshJob2(
    scope: CoroutineScope,
    fastMode: Boolean
) {
    pendingAction.clear()
    pendingAction.reset()
    gameEventState.postValue(BoardEventSelect)
    // Fast mode picks MATCH_FAST instead of MATCH. lastGain holds only this match's points, so a
    // gain of 10 posts "+10".
    if (fastMode) {
        clock.score += ScoreReward.MATCH_FAST.points
        clock.lastGain = ScoreReward.MATCH_FAST.points
    } else {
        clock.score += ScoreReward.MATCH.points
        clock.lastGain = ScoreReward.MATCH.points
    }
    scoreState.postValue(clock.score.toString())
    scoreGainState.postValue("+" + clock.lastGain)
    val hints = pendingAction.cellsToClear()
    // hints are the cells of the rows to clear: the sweep over them starts before the row clear.
    if (hints.isNotEmpty()) {
        boardGenerator.finish()
        boardGenerator.clearDiscard(hints)
        gameEventState.postValue(BoardEventLevelUp)
        // This is launched in the caller's scope, so this function returns before the row clear
        // ends.
        scope.launch { boardRowClearJob(this@boardRefreshJob2, hints) }
    } else {
        AppLogger.launch(scope, null, BoardLoadLambda(this, null), 3)
    }
    refreshBoard()
    val result = appSharedPrefUseCases.allTimeBestScoreStateGetter.loadLevelBestScore(currentBoardType)
    // A failed read counts as 0, so the score is then stored as well
    if ((result.getOrNull() as Int? ?: 0) < clock.score) {
        appSharedPrefUseCases.allTimeBestScoreStateSetter.saveLevelBestScore(
            currentBoardType,
            clock.score
        )
        isNewBestScore = true
    }
}
