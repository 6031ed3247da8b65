package animation

/** The score text over the board; hidden. */
class ScoreSizeAnimation {
    var hidden = true
}
