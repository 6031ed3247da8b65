package app.game

/**
 * The tutorial's boards, one per step, in reading order (0 is an empty cell). Each holds exactly
 * one pair, of the kind its step teaches; step 2 teaches on [step2], the board the
 * tutorial starts from. Step 10 plays on step 9's board with its numbers added.
 */
object TutorialBoards {
    /** Neighbours in a row. */
    val step1 = intArrayOf(7, 7, 5, 7, 9, 3, 2, 6, 1, 2, 6, 8, 4, 8, 4, 1, 5, 8)

    /** In a row with empty cells between them. */
    val step2 = intArrayOf(3, 4, 7, 5, 0, 0, 0, 5, 1, 2, 5, 9, 6, 9, 3, 4, 7, 4)

    /** Neighbours in a column. */
    val step3 = intArrayOf(4, 2, 9, 3, 2, 7, 8, 9, 2, 3, 5, 4, 5, 4, 7, 6, 3, 5)

    /** In a column with empty cells between them. */
    val step4 = intArrayOf(9, 8, 5, 1, 5, 7, 6, 7, 8, 6, 0, 0, 0, 0, 0, 0, 0, 5, 9, 2, 4, 5, 2, 6, 3, 9, 8)

    /** Neighbours on a diagonal. */
    val step5 = intArrayOf(2, 7, 4, 7, 8, 9, 6, 9, 7, 5, 9, 2, 1, 5, 3, 2, 3, 2)

    /** On a diagonal with empty cells between them. */
    val step6 = intArrayOf(2, 7, 5, 4, 1, 3, 2, 6, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 4, 7, 9, 4, 2, 6, 8, 5)

    /** The last cell of a row and the first of the next. */
    val step7 = intArrayOf(1, 7, 1, 6, 7, 5, 1, 5, 6, 6, 5, 2, 5, 9, 4, 3, 8, 3)

    /** Over a row end with empty cells between them. */
    val step8 = intArrayOf(5, 9, 2, 5, 1, 6, 0, 0, 0, 0, 0, 6, 3, 8, 5, 3, 8, 6)

    /** Neighbours in a row again, with the add-numbers button shown (adding leads to step 10). */
    val step9 = intArrayOf(8, 6, 8, 4, 8, 1, 2, 9, 1)
}
