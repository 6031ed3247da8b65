package h7

/**
 * The event PlaySoundCoroutine posts when no hint is left: the board screen's "Hint Credits"
 * card (watch an ad for more hints), which the hint counter then shows as "Ad".
 */
typealias BoardEvent = app.events.BoardEventFeatureCredit
