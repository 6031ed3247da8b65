package app.actions

import base.BoardEvent

/** What the board screen reports to its view model. */
sealed class BoardAction : BoardEvent() {

    /** The points of the last gain were shown. */
    object SCORE_ADDED : BoardAction()
}
