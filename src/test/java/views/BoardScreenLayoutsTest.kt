/*
 * Inflates the board screen's layout and its dialog and card layouts under the app theme. It
 * checks, id by id, that each looked-up view exists and has the expected class. A shared helper
 * turns a missing view and a wrongly typed one into the same failure, named by the id's resource
 * entry. A second test builds GameStatusBar over the status bar found in the inflated board
 * screen. It then checks that each of the bar's fields holds the very view its id finds there.
 */
package views

import android.graphics.drawable.LayerDrawable
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.fourshape.numbermatch.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.valdaza.ui.feature.navigation.board.BoardView
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The board screen's layouts hold every view BoardActivity and its callbacks look up, typed as they cast. */
@RunWith(RobolectricTestRunner::class)
class BoardScreenLayoutsTest {

    /**
     * Material Components views check the theme when they inflate, so every layout is inflated
     * under the app's theme wrapped around the application context, not under the bare
     * application.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_NumberMatch)

    private val inflater = LayoutInflater.from(context)

    /**
     * Short class handles that keep the long id-to-type lists below readable.
     */
    private val mcv = MaterialCardView::class.java
    private val mtv = MaterialTextView::class.java
    private val iv = ImageView::class.java
    private val ll = LinearLayoutCompat::class.java
    private val divider = MaterialDivider::class.java

    /**
     * findViewById searches root and its whole subtree and gives null for an absent id.
     * isInstance(null) is false, so a missing view fails with the same message as one of the wrong
     * class.
     */
    private fun assertViews(root: View, vararg views: Pair<Int, Class<*>>) = views.forEach { (id, type) ->
        val name = context.resources.getResourceEntryName(id)
        assertTrue("$name is a ${type.simpleName}", type.isInstance(root.findViewById<View>(id)))
    }

    /**
     * Inflates with no parent and without attaching, then returns the root so callers can look
     * further into it.
     */
    private fun inflate(layout: Int, vararg views: Pair<Int, Class<*>>) =
        inflater.inflate(layout, null, false).also { assertViews(it, *views) }

    @Test
    fun boardScreenAndItsDialogsHoldTheLookedUpViews() {
        val frame = FrameLayout::class.java
        // The two button containers are checked here only as FrameLayouts; their inner views are
        // checked next.
        val board = inflate(R.layout.activity_board,
            R.id.parent_cl to ConstraintLayout::class.java, R.id.container_a to ll, R.id.container_b to frame,
            R.id.board_cv to mcv, R.id.add_row_btn to frame, R.id.show_hint_btn to frame,
            R.id.board_view to BoardView::class.java,
            R.id.game_status_bar to frame, R.id.progress_linear to LinearProgressIndicator::class.java,
            R.id.winner_layout_container to frame, R.id.dialog_container to frame, R.id.dim_container to frame,
            R.id.board_container_ll to ll, R.id.board_scroll_view to ScrollView::class.java,
            R.id.score_anim_box_container to frame)
        // Both buttons carry a counter_tv id, so each lookup starts from that button's own subtree
        // to find its counter rather than the other button's.
        assertViews(board.findViewById(R.id.add_row_btn), R.id.counter_tv to mtv, R.id.counter_cv to mcv,
            R.id.add_row_fab to FloatingActionButton::class.java)
        assertViews(board.findViewById(R.id.show_hint_btn), R.id.counter_tv to mtv)

        inflate(R.layout.dialog_internet_unavailable, R.id.mtrl_card_view to mcv, R.id.title_line to mtv, R.id.close_btn to mcv)
        inflate(R.layout.dialog_feature_credit_received, R.id.mtrl_card_view to mcv, R.id.title_line to mtv, R.id.close_btn to mcv)
        inflate(R.layout.dialog_ad_loading_failed, R.id.parent_cv to mcv, R.id.error_iv to iv, R.id.error_tv to mtv,
            R.id.close_btn to mcv, R.id.btn_text to mtv)
        val rating = inflate(R.layout.dialog_app_ratings, R.id.parent_cv to mcv, R.id.app_rating_bar to AppCompatRatingBar::class.java,
            R.id.cancel_btn to mcv, R.id.bad_cv to mcv, R.id.bad_tv to mtv)
        // BoardCallback tints layer 2 of the stars
        val stars = rating.findViewById<AppCompatRatingBar>(R.id.app_rating_bar).progressDrawable
        // The tint goes to layer index 2, so the drawable must be a LayerDrawable with at least
        // three layers; the is check also smart-casts it so numberOfLayers can be read.
        assertTrue(stars is LayerDrawable && stars.numberOfLayers >= 3)
        // Both cards are expected to share this set of ids and types, so one loop checks them.
        for (card in listOf(R.layout.first_achievement_unlock_card, R.layout.score_threshold_crossed_card))
            inflate(card, R.id.parent_cv to mcv, R.id.decoration_iv to iv, R.id.congrats_tv to mtv, R.id.close_cv to mcv, R.id.close_tv to mtv)
        // The threshold card is inflated again for score_tv, which is checked only on this card.
        inflate(R.layout.score_threshold_crossed_card, R.id.score_tv to mtv)
        // The winner layout has four parallel rows (level, step, score, time), each with an index
        // card and text, a header and a value, plus five dividers.
        inflate(R.layout.winner_layout, R.id.winner_trophy_iv to iv, R.id.data_container_cv to mcv,
            R.id.level_index_cv to mcv, R.id.level_index_tv to mtv, R.id.level_header_tv to mtv, R.id.level_value_tv to mtv,
            R.id.step_index_cv to mcv, R.id.step_index_tv to mtv, R.id.step_header_tv to mtv, R.id.step_value_tv to mtv,
            R.id.score_index_cv to mcv, R.id.score_index_tv to mtv, R.id.score_header_tv to mtv, R.id.score_value_tv to mtv,
            R.id.time_index_cv to mcv, R.id.time_index_tv to mtv, R.id.time_header_tv to mtv, R.id.time_value_tv to mtv,
            R.id.new_score_achieved_ll to ll, R.id.new_score_achieved_iv to iv, R.id.new_score_achieved_tv to mtv,
            R.id.share_cv to mcv, R.id.share_tv to mtv, R.id.exit_cv to mcv, R.id.exit_tv to mtv,
            R.id.mtrl_divider_1 to divider, R.id.mtrl_divider_2 to divider, R.id.mtrl_divider_3 to divider,
            R.id.mtrl_divider_4 to divider, R.id.mtrl_divider_5 to divider)
        // progress_linear reuses the id found in the board screen; each inflate looks ids up only
        // in its own tree, so the two never clash.
        inflate(R.layout.dialog_feature_credit, R.id.mtrl_card_view to mcv, R.id.dialog_icon_iv to iv, R.id.dialog_title to mtv,
            R.id.dialog_subtitle to mtv, R.id.control_btn_container to ll, R.id.fast_pencil_item to mcv, R.id.item_title to mtv,
            R.id.item_quantity_cv to mcv, R.id.item_quantity_tv to mtv, R.id.info_view to mcv, R.id.info_iv to iv,
            R.id.info_tv to mtv, R.id.progress_linear to LinearProgressIndicator::class.java, R.id.watch_ad_btn to mcv,
            R.id.cancel_button to mcv)
        inflate(R.layout.feature_load_requires_ad_consent, R.id.parent_cv to mcv, R.id.main_container to ll,
            R.id.progress_circular to CircularProgressIndicator::class.java, R.id.ads_consent_info_iv to iv,
            R.id.has_no_consent_tv to mtv, R.id.give_consent_cv to mcv, R.id.give_consent_tv to mtv, R.id.mtrl_divider to divider,
            R.id.or_tv to mtv, R.id.pro_plan_info_iv to iv, R.id.purchase_pro_plan_tv to mtv, R.id.activate_pro_cv to mcv,
            R.id.activate_pro_tv to mtv, R.id.close_cv to mcv, R.id.close_tv to mtv)
    }

    @Test
    fun gameStatusBarBindsTheViewsOfItsLayout() {
        // The bar is taken from the inflated board screen, not from a separate layout, so its
        // views are the ones the screen really holds.
        val root = inflater.inflate(R.layout.activity_board, null, false).findViewById<FrameLayout>(R.id.game_status_bar)
        val bar = GameStatusBar(root)
        // assertSame checks identity: each field must be the very view object the id finds, not an
        // equal or newly made one.
        listOf(bar.backCV to R.id.back_cv, bar.backIV to R.id.back_iv, bar.pauseCV to R.id.pause_cv,
            bar.pauseIV to R.id.pause_iv, bar.settingsCV to R.id.settings_cv, bar.settingsIV to R.id.settings_iv,
            bar.titleTv to R.id.title_tv, bar.subtitleTv to R.id.subtitle_tv, bar.stepTv to R.id.step_tv,
            bar.startTv to R.id.start_tv, bar.chipCv to R.id.chip_cv,
            bar.chipTv to R.id.chip_tv
        ).forEach { (view, id) -> assertSame(root.findViewById(id), view) }
        // BoardCallback moves the chip with FrameLayout params
        assertTrue(bar.chipCv.parent is FrameLayout)
    }
}
