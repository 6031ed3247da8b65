package app.action

import base.BoardEvent

/** The stars the player chose in the rate-app dialog. */
class RatingSubmitted(val rating: Float) : BoardEvent()
