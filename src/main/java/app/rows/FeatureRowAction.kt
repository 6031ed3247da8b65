package app.rows

/** Adds a row to a page's container with the shared layout params. */
typealias FeatureRowAction = app.stats.AddViewAction
