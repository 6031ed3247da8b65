package app.game

/** The points of each gain. */
enum class ScoreReward(val points: Int) {
    NEW_BOARD(50),
    ROW_CLEAR(10),
    MATCH(1),
    /** A pair with cells between it. */
    MATCH_FAST(4),
}
