package counters

/** The game's score and the points of its last gain. */
class MoveStats {
    var score = 0
    var lastGain = 0
}
