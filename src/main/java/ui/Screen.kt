package ui

/** The controller held by a SharedState(controller, listener) holder. */
interface ScreenController

/** The listener held by a SharedState(controller, listener) holder. */
interface ScreenListener
