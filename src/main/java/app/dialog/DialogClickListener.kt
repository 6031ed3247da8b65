package app.dialog

import android.view.View

/** A dialog's close button: hands the dialog's view to [callback] ([code] names the dialog). */
class DialogClickListener(
    val callback: (View) -> Any?,
    val dialogView: View,
    val code: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        callback(dialogView)
    }
}
