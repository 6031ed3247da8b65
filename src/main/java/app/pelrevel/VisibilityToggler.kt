/*
 * Sets one MaterialCardView's visibility from an observed Boolean. invoke casts the value and
 * hands it to applyVisibility. A null value never changes the card, and a value that is not a
 * Boolean makes the cast throw.
 */
package app.pelrevel

import android.view.View
import com.google.android.material.card.MaterialCardView
import kotlin.jvm.internal.Lambda

// Mode 1 only hides the card on false; the other modes follow the value.
class VisibilityToggler(

    private val view: MaterialCardView,
    private val mode: Int

) : Lambda<Any>(1), Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any =
        applyVisibility(p1 as Boolean?)

    fun applyVisibility(visible: Boolean?) {
        when (mode) {
            1 -> {
                if (visible == false) {
                    view.visibility = View.GONE
                }
            }

            else -> {
                if (visible != null) {
                    // For example, true gives VISIBLE and false gives GONE.
                    view.visibility = if (!visible) View.GONE else View.VISIBLE
                }
            }
        }

    }


}
