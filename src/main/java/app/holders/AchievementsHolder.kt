package app.holders

/** An achievements page: SharedState(level, view model, root view, owner). */
typealias AchievementsHolder = app.state.SharedState
