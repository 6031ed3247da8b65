/*
 * Fills the tutorial screen for the view model's current board type, setting the title, the body
 * and which views are visible. Types 1 to 10 get a numbered step title and a short body. Any other
 * value gets "Basic Guide" and the general rules text.
 */
package app.pelrevel

import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.appcompat.widget.LinearLayoutCompat
import buttons.ActionButton
import com.fourshape.numbermatch.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.valdaza.TutorialActivity

internal class TutorialTextUpdater(
    private val titleView: MaterialTextView,
    private val activity: TutorialActivity,
    private val bodyView: MaterialTextView,
    private val cardView: MaterialCardView,
    private val linearLayout: LinearLayoutCompat,
    private val frameHolder: ActionButton,
) : Function1<Boolean, Unit> {

    override fun invoke(shown: Boolean) {
        val tv1 = titleView
        val self = activity
        val type = self.viewModel.currentBoardType

        // For example, type 5 gives "5/10: Diagonal match", while 0, negatives or 11 give "Basic
        // Guide".
        tv1.text = when (type) {
            1 -> "1/10: Horizontal match"
            2 -> "2/10: Horizontal match"
            3 -> "3/10: Vertical match"
            4 -> "4/10: Vertical match"
            5 -> "5/10: Diagonal match"
            6 -> "6/10: Diagonal match"
            7 -> "7/10: Last-First match"
            8 -> "8/10: Last-First match"
            9 -> "9/10: Add More Numbers"
            10 -> "10/10: Clear the board!"
            else -> "Basic Guide"
        }

        // Odd steps 1 to 9 share the close-together text, and even steps 2 to 8 share the
        // at-distance text. Step 9 uses the close-together text despite its add-numbers title.
        val text = when (type) {
            1,
            3,
            5,
            7,
            9,
            -> """
                Numbers placed close to one another.
            """.trimIndent()

            2,
            4,
            6,
            8,
            -> """
                Numbers are placed at distance from one another.
            """.trimIndent()

            10 -> """
                Solved all numbers and clear the board to complete this tutorial.
            """.trimIndent()

            else -> """
                Number Match is a puzzle game in which, you've to match two similar numbers or numbers with summation of 10.

                The match should be in 4 direction only.
                The directions are as following:
                	• Horizontal
                	• Vertical
                	• Diagonal
                	• Last unsolved number of upper-row and First unsolved number of immediate-next row
            """.trimIndent()
        }

        bodyView.let { tv2 ->
            tv2.text = text
            // Only positive types change alignment and gravity, and only when alignment is not
            // already 4. Type 0 and negatives keep the layout's own alignment.
            if (type > 0 && tv2.textAlignment != 4) {
                tv2.textAlignment = 4
                tv2.gravity = 17
            }
        }

        // Types above 10 set the card and scroll view to 8 and the linear layout to 0. Types 10
        // and below leave all three unchanged.
        if (type > 10) {
            cardView.visibility = 8
            (self.findViewById<ScrollView>(R.id.scroll_view)).visibility = 8
            linearLayout.visibility = 0
        }

        // Reads currentBoardType again rather than type, so the frame holder gets 0 only on step 9
        // and 8 for every other type.
        if (self.viewModel.currentBoardType == 9) {
            (frameHolder.root as FrameLayout).visibility = 0
        } else {
            (frameHolder.root as FrameLayout).visibility = 8
        }
    }
}
