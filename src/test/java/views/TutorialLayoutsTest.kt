/*
 * Inflates the tutorial screen and the first-run tutorial dialog under the app theme. It asserts
 * that each listed id resolves to a view of the given class, failing with the id's entry name. The
 * screen test also reads the completion block's visibility right after inflation, before any
 * activity code can change it.
 */
package views

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.fourshape.numbermatch.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.valdaza.ui.feature.navigation.board.BoardView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The tutorial screen and the first-run dialog hold every view TutorialActivity, its text updater and DialogActions look up. */
@RunWith(RobolectricTestRunner::class)
class TutorialLayoutsTest {

    /**
     * The app theme is wrapped around the application context so that the Material views inflate.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_NumberMatch)
    private val mcv = MaterialCardView::class.java
    private val mtv = MaterialTextView::class.java

    /**
     * A missing id makes findViewById return null, which isInstance rejects, so absent views and
     * wrongly typed views fail alike.
     */
    private fun inflate(layout: Int, vararg views: Pair<Int, Class<*>>): View =
        LayoutInflater.from(context).inflate(layout, null, false).also { root ->
            views.forEach { (id, type) ->
                val name = context.resources.getResourceEntryName(id)
                assertTrue("$name is a ${type.simpleName}", type.isInstance(root.findViewById<View>(id)))
            }
        }

    @Test
    fun tutorialScreenAndFirstRunDialogHoldTheLookedUpViews() {
        // board_view is the same BoardView class the board screen uses, and add_row_btn is checked
        // only as a FrameLayout, with none of its inner views.
        val screen = inflate(R.layout.activity_tutorial,
            R.id.parent_cl to ConstraintLayout::class.java, R.id.mtrl_toolbar to MaterialToolbar::class.java,
            R.id.board_cv to mcv, R.id.board_view to BoardView::class.java, R.id.tutor_complete_ll to LinearLayoutCompat::class.java,
            R.id.close_cv to mcv, R.id.close_tv to mtv, R.id.tutor_completed_tv to mtv, R.id.proceed_cv to mcv,
            R.id.proceed_tv to mtv, R.id.add_row_btn to FrameLayout::class.java, R.id.content_cv to mcv,
            R.id.step_header_tv to mtv, R.id.step_content_tv to mtv, R.id.scroll_view to ScrollView::class.java)
        // The completion message shows only after the last step
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tutor_complete_ll).visibility)

        // The dialog is expected to hold a title and two choice cards, each with its own text
        // view.
        inflate(R.layout.tutorial_dialog, R.id.parent_cv to mcv, R.id.title_tv to mtv, R.id.need_tutorial_cv to mcv,
            R.id.need_tutorial_tv to mtv, R.id.dont_need_tutorial_cv to mcv, R.id.dont_need_tutorial_tv to mtv)
    }
}
