/*
 * Zero-argument callback that, when invoked, passes its stored view to the stored view callback.
 */
package app.theme

import android.view.View

class ClickDispatcher(val callback: (View) -> Unit, val view: View, private val mode: Int) :
    () -> Unit {
    override fun invoke() {
        dispatchClick()
    }

    fun dispatchClick() {
        callback.invoke(view)
    }
}
