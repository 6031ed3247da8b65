package score

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.main.ThemeSettings
import com.fourshape.numbermatch.R
import com.google.android.material.textview.MaterialTextView

/**
 * The floating "+N" box of the score animation, inflated without a parent; [scoreText] takes N.
 */
class ScoreBox(context: Context) {

    val root: View = LayoutInflater.from(context).inflate(R.layout.score_anim_box, null, false)
    val scoreText: MaterialTextView = root.findViewById(R.id.score_text_tv)

    init {
        val color = context.getColor(ThemeSettings.currentTheme.animatedScoreText)
        root.findViewById<MaterialTextView>(R.id.score_plus_tv).setTextColor(color)
        scoreText.setTextColor(color)
    }
}
