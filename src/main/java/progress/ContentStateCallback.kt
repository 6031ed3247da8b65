package progress

/** A stats or achievements page's loading observer: spinner while loading, then the rows. */
typealias ContentStateCallback = app.goal.GoalScreenHandler
