package app.coroutines2

import app.events.BoardEventReset
import app.events.BoardEventSuccess
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel

/** The rewarded ad failed to load: the board screen shows "ad loading failed" (PostBoardEventLambda). */
fun postBoardEvent(model: BoardActivityViewModel) {
    model.gameEventState.value = BoardEventSuccess
}

/** No connection for the rewarded ad: the board screen shows "internet unavailable" (PostBoardDefaultLambda). */
fun postBoardHomeEvent(model: BoardActivityViewModel) {
    model.gameEventState.value = BoardEventReset
}
