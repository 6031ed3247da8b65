package androidx.appcompat.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.valdaza.BoardActivity

/** Ends the board screen's dim fade ([kind] 10): the faded dim is hidden. */
class DimFadeEndListener(val activity: BoardActivity, val kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        activity.dimContainer.visibility = View.GONE
    }
}
