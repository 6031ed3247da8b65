package theme

/** The status of a daily goal path cell whose session was won. */
const val currentCellColor = 1

/** The status of the path cell to play next. */
const val nextCellColor = 2
