package app.ui

import android.content.Context
import android.graphics.PorterDuff
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * A result dialog: [iconRes] tinted with [colorRes], [title] and [message]; closing it, by its
 * button or otherwise, runs [actionFunction] once.
 */
fun showMessageDialog(
    context: Context,
    title: String,
    message: String,
    iconRes: Int,
    colorRes: Int,
    actionFunction: () -> Unit
) {
    val icon = ContextCompat.getDrawable(context, iconRes)?.mutate()
    icon?.setColorFilter(context.getColor(colorRes), PorterDuff.Mode.SRC_IN)
    MaterialAlertDialogBuilder(context)
        .setIcon(icon)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
        .setOnDismissListener { actionFunction() }
        .show()
}
