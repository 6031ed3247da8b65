package app.game

/** The difficulty a new game is started with (the board screen's game_diff_level): the level objects. */
typealias DifficultyLevel = app.settings.GameLevel
