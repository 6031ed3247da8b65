/*
 * Puts the View passed as arg into a FrameLayout: type 2 appends it, types 0, 1 and 5 clear the
 * container first, and other types also call AdLog.detachFromParent before adding.
 */
package app.goal

import android.view.View
import android.widget.FrameLayout
import app.main.AdLog

class ViewSwapLambda(
    private val container: FrameLayout,
    private val type: Int
) : Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {
        val v = arg as View

        when(type) {
            2 -> {
                container.addView(v)
            }
            0, 1, 5 -> {
                container.removeAllViews()
                container.addView(v)
            }
            else -> {
                container.removeAllViews()
                AdLog.detachFromParent(v)
                container.addView(v)
            }
        }
    }


}
