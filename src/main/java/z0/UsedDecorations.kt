package z0

/**
 * The decorations of the score-threshold card already shown on this board screen: a new card picks
 * one of [minValue]..[maxValue] that is not in [usedValues].
 */
class UsedDecorations(val minValue: Int) {
    val maxValue = 19
    val usedValues: MutableList<Int> = ArrayList()
}
