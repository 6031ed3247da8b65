package app.coroutines2

import app.events.BoardEventNoInternet
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel

/**
 * The rewarded ad failed to load: the stored ad consent is read (BoardLoadCoroutine2), then the board
 * screen shows "ad loading failed", or the consent card when ads may not be requested (boardLoadJob).
 */
suspend fun postBoardEvent(model: BoardActivityViewModel) {
    BoardLoadCoroutine2(model)
    model.boardLoadJob()
}

/** No connection for the rewarded ad: the board screen shows "internet unavailable" (PostBoardDefaultLambda). */
fun postBoardHomeEvent(model: BoardActivityViewModel) {
    model.gameEventState.value = BoardEventNoInternet
}
