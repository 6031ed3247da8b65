/*
 * Zero-argument action that sets shouldDraw on a GoalPathView and invalidates it; types 0 and 2 do
 * this at once, while 1 and any other value pass the same work as a block to scheduleUpdate.
 */
package app.goal

import com.valdaza.ui.feature.navigation.goal.GoalPathView

class GoalPathAction(
    private val pathView : GoalPathView,
    private val type : Int
) : Function0<Unit> {

    override fun invoke() {
        when (type) {
            0 -> {
                // The flag is set first so it is already true when invalidate is called.
                pathView.shouldDraw = true
                pathView.invalidate()
                pathView.invalidate()
            }
            1 -> {
                pathView.scheduleUpdate {
                    pathView.shouldDraw = true
                    pathView.invalidate()
                    pathView.invalidate()
                }
            }
            2 -> {
                pathView.shouldDraw = true
                pathView.invalidate()
            }
            else -> {
                pathView.scheduleUpdate {
                    pathView.shouldDraw = true
                    pathView.invalidate()
                }
            }
        }
    }
}
