package app.util

import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import util.styleButton

/** Makes this card a button: [text] in [contentColor] on [backgroundColor] (colour resources), with a stroke of [strokeWidth] dp. */
fun MaterialCardView.applyButtonStyle(text: String, backgroundColor: Int, contentColor: Int, strokeWidth: Float, textSize: Float) {
    styleButton(this, text, backgroundColor, contentColor, 24f)
    this.strokeWidth = (strokeWidth * context.resources.displayMetrics.density).toInt()
    setStrokeColor(android.content.res.ColorStateList.valueOf(context.getColor(contentColor)))
    (getChildAt(0) as MaterialTextView).textSize = textSize
}
