package app.stats

/** A stats page (its view model and views). */
typealias StatsHolder = z2.StatsController
