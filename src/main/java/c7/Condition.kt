package c7

/**
 * How a solved pair was joined on the board, or how many rows its match cleared. Each one has its
 * flag in Achievement; [withDistance] is set where solved or empty cells lay between the pair.
 */
sealed class Condition(val withDistance: Boolean = false)

/** Neighbours in a column. */
object VerticalCondition : Condition()

/** In one column with only solved or empty cells between them. */
object VerticalWithDistanceCondition : Condition(true)

/** Neighbours in a row. */
object HorizontalCondition : Condition()

/** In one row with only solved or empty cells between them. */
object HorizontalWithDistanceCondition : Condition(true)

/** Neighbours on a diagonal. */
object DiagonalCondition : Condition()

/** On one diagonal with only solved or empty cells between them. */
object DiagonalWithDistanceCondition : Condition(true)

/** The last cell of one row and the first cell of the next. */
object LastFirstCondition : Condition()

/** In reading order over a row end, with only solved or empty cells between them. */
object LastFirstWithDistanceCondition : Condition(true)

/** A match that cleared one row. */
object SingleRowClearCondition : Condition()

/** A match that cleared more than one row. */
object MultipleRowClearCondition : Condition()
