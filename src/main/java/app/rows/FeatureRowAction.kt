package app.rows

/** GoalScreenHandler's name of the stats rows' add action. */
typealias FeatureRowAction = app.stats.AddViewAction
