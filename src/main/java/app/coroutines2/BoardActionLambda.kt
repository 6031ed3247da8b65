package app.coroutines2

import androidx.lifecycle.viewModelScope
import app.events.BoardEventCreditReceived
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel
import kotlinx.coroutines.launch

// Runs one of the board's button actions, chosen by actionId.
fun boardActionLambda(model: BoardActivityViewModel, actionId: Int) {
    when (actionId) {
        0 -> {
            val scope = model.viewModelScope
            scope.launch {
                postBoardEvent(model)
            }
        }
        1 -> {
            val scope = model.viewModelScope
            scope.launch {
                postBoardHomeEvent(model)
            }
        }
        else -> {
            model.gameEventState.setValue(BoardEventCreditReceived)
            model.hintsLeftState.setValue(5)
        }
    }
}

/** The class form of [boardActionLambda] that the rewarded-ad flow passes around as an action. */
class BoardActionLambda(private val model: BoardActivityViewModel, private val actionId: Int) : () -> Unit {
    override fun invoke() = boardActionLambda(model, actionId)
}
