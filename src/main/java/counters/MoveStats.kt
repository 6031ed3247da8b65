package counters

/** The game's score and the points of its last gain, and its seconds under the jobs' names. */
class MoveStats {
    var score = 0
    var lastGain = 0

    /** The score under the name the milestone check reads. */
    val value: Int get() = score

    /** Where the game's seconds are counted (the view model's timer). */
    var secondsOf: () -> Int = { 0 }
    val seconds: Int get() = secondsOf()
}
