package app.sequences

/** A sequence of any items. */
typealias ItemSequence = Sequence<*>
