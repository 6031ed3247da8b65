/*
 * Callback that applies the shared layout params to each received view, then appends it to the
 * container.
 */
package app.stats

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.g2_2

class AddViewAction(
    private val layoutParams: g2_2,
    private val container: LinearLayoutCompat,
    private val mode: Int
) : (View) -> Unit {
    override fun invoke(mView: View) {
        addView(mView)
    }

    fun addView(view: View) {
        view.layoutParams = layoutParams
        container.addView(view)
    }
}
