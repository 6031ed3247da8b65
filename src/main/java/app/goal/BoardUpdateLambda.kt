/*
 * Callback taking a GoalPathBoard: hands it to the GoalPathView through setBoard and, only when
 * type is 0, also invalidates the view.
 */
package app.goal

import com.valdaza.ui.feature.navigation.goal.GoalPathBoard
import com.valdaza.ui.feature.navigation.goal.GoalPathView
import kotlin.jvm.internal.Lambda

class BoardUpdateLambda(
    private val pathView: GoalPathView,
    private val type: Int
) : Lambda<Unit>(1),
    Function1<GoalPathBoard, Unit> {

    override fun invoke(board: GoalPathBoard) {
        pathView.setBoard(board)

        if (type == 0) {
            pathView.invalidate()
        }
    }
}
