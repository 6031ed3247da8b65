package util

import android.view.Gravity
import android.widget.FrameLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

/**
 * Fills an empty button card with one centred label: [text] in [textColor] on [backgroundColor]
 * (colour resources), with the given corner radius in dp.
 */
fun styleButton(card: MaterialCardView, text: String, backgroundColor: Int, textColor: Int, cornerRadius: Float = 0f) {
    val context = card.context
    val density = context.resources.displayMetrics.density
    card.setCardBackgroundColor(context.getColor(backgroundColor))
    card.radius = cornerRadius * density
    val label = MaterialTextView(context)
    label.text = text
    label.gravity = Gravity.CENTER
    label.textSize = 16f
    label.setTextColor(context.getColor(textColor))
    val padding = (14 * density).toInt()
    label.setPadding(padding, padding, padding, padding)
    card.removeAllViews()
    card.addView(label, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
}
