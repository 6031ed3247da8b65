package widgets

import com.google.android.material.card.MaterialCardView
import util.styleButton

/** PremiumPlansFragment's form of [styleButton]. */
fun MaterialCardView.styleAsButton(text: String, backgroundColorRes: Int, textColorRes: Int, cornerRadius: Float = 0f) =
    styleButton(this, text, backgroundColorRes, textColorRes, cornerRadius)
