/*
 * Dispatches board-screen UI updates through one callback whose behaviour is fixed by the mode
 * given at construction, so the activity can hand out instances as plain function values. Mode 2
 * builds a score-milestone card, picks a decoration from the activity's shared usedDecorations
 * record, and routes the card through a mode 0 instance that swaps it into the dialog container
 * and a mode 1 instance, wired to its close button. Mode 3 sets the status text and, with
 * milestones active, passes a mode 2 instance to the view model's ad request. Mode 4 animates
 * positive scores, mode 5 shows the add-row tooltip, and any other mode updates the add-row
 * counter.
 */
package app.pelrevel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.actions.BoardAction
import app.main.ThemeSettings
import app.dialog.DialogClickListener
import com.fourshape.numbermatch.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textview.MaterialTextView
import com.tomergoldst.tooltips.ToolTip
import com.valdaza.BoardActivity
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.Random

/**
 * Extends Function1, so an instance can be stored wherever a one-argument function returning Unit
 * is expected, as the two view callbacks built in mode 2 are.
 */
class BoardCallback2(
    private val boardActivity: BoardActivity,
    private val mode: Int
): Function1<Any?, Unit>{

    /**
     * The meaning of arg1 depends on the mode and is cast without a check; a value of the wrong
     * type throws ClassCastException rather than being ignored.
     */
    override operator fun invoke(arg1: Any?) {
        when(mode){
            SHOW_DIALOG -> {
                showDialog(arg1 as View)
            }
            DISMISS_DIALOG -> {
                val view = arg1 as View
                BoardActivity.playSound(boardActivity)
                // Hands the card to the activity's zoom-out together with a BoardActionHandler in
                // mode 16; what follows the animation is left to that handler.
                BoardActivity.zoomOutView(
                    boardActivity,
                    view,
                    BoardActionHandler(boardActivity, 16)
                )
            }
            SHOW_DIALOG_FOR_SCORE_THRESHOLD_CROSSED -> {
                val score = (arg1 as Number).toInt()
                // usedDecorations is held by the activity, so decorations picked here stay
                // recorded across dialogs and across callback instances.
                val concurrencyLimiter = boardActivity.usedDecorations
                val context: Context = WeakReference(boardActivity).get() ?: boardActivity
                // Literal modes 0 and 1 are SHOW_DIALOG and DISMISS_DIALOG; typing them as View
                // functions lets the card be shown and closed through this same class.
                val showDialogCallback: (dialogCV: View) -> Unit = BoardCallback2(boardActivity, 0)
                val closeActionCallback: (dialogCV: View) -> Unit = BoardCallback2(boardActivity, 1)

                // Inflated with no parent because showDialog attaches it to the dialog container
                // itself.
                val dialogCV = LayoutInflater.from(context).inflate(
                    R.layout.score_threshold_crossed_card,
                    null,
                    false
                )

                val parent_cv = dialogCV.findViewById<MaterialCardView>(R.id.parent_cv)
                val decoration_iv = dialogCV.findViewById<ImageView>(R.id.decoration_iv)
                val congrats_tv: TextView = dialogCV.findViewById<MaterialTextView>(R.id.congrats_tv)
                val close_cv = dialogCV.findViewById<MaterialCardView>(R.id.close_cv)
                val close_tv: TextView = dialogCV.findViewById<MaterialTextView>(R.id.close_tv)
                val score_tv: TextView = dialogCV.findViewById<MaterialTextView>(R.id.score_tv)

                parent_cv.setCardBackgroundColor(context.getColor(ThemeSettings.ThemeColors.cardBackground))

                val maxValue = concurrencyLimiter.maxValue
                val minValue = concurrencyLimiter.minValue
                // Picks uniformly in minValue..maxValue inclusive; with 1 and 19 this is
                // nextInt(19) + 1, giving 1 to 19. The range must be non-empty or nextInt throws.
                val randomNumber: Int = Random().nextInt(maxValue - minValue + 1) + minValue

                // The drawn value is only a starting point: with 5 and 6 already used and 5 drawn,
                // the loop below steps to 6, then 7, and 7 is shown and recorded.
                var newNumber: Int = randomNumber

                // Once every picture has been shown, they are all offered again.
                if (concurrencyLimiter.usedValues.size >= maxValue - minValue + 1) concurrencyLimiter.usedValues.clear()

                // Step to the next picture that has not been shown yet, wrapping around to 1
                while (newNumber in (concurrencyLimiter.usedValues as MutableList<Int>)) {
                    newNumber++
                    if (newNumber > maxValue) {
                        newNumber = 1
                    }
                }
                (concurrencyLimiter.usedValues as MutableList<Int>).add(newNumber)

                // Maps the chosen value to a drawable; anything outside 1..19 falls to the else
                // case.
                val decoration_drawable = when(newNumber){
                    1 -> R.drawable.first_sea_creature
                    2 -> R.drawable.first_penguin
                    3 -> R.drawable.first_pyramid
                    4 -> R.drawable.first_mount_kailash
                    5 -> R.drawable.first_sunflower
                    6 -> R.drawable.first_bird
                    7 -> R.drawable.first_shark
                    8 -> R.drawable.first_sea_creature
                    9 -> R.drawable.first_owl
                    10 -> R.drawable.first_dolphin
                    11 -> R.drawable.first_turtle
                    12 -> R.drawable.first_leopard
                    13 -> R.drawable.first_rabbit
                    14 -> R.drawable.first_horse
                    15 -> R.drawable.butterfly
                    16 -> R.drawable.elephant
                    17 -> R.drawable.fish
                    18 -> R.drawable.lion_cube
                    19 -> R.drawable.nature
                    else -> R.drawable.first_sea_creature
                }

                decoration_iv.setImageDrawable(
                    ContextCompat.getDrawable(context, decoration_drawable)
                )

                congrats_tv.setTextColor(context.getColor(ThemeSettings.ThemeColors.highlightText))
                // Shows the highest threshold the score reaches, checked from the top down: 300
                // gives +250, 1000 or more gives +1K, and anything under 25 shows NA.
                score_tv.text = if(score >= 1000){
                    "+1K"
                }else if(score >= 750){
                    "+750"
                }else if(score >= 500){
                    "+500"
                }else if(score >= 250){
                    "+250"
                }else if(score >= 100){
                    "+100"
                }else if(score >= 50){
                    "+50"
                }else if(score >= 25){
                    "+25"
                }else{
                    "NA"
                }

                close_cv.setCardBackgroundColor(context.getColor(ThemeSettings.ThemeColors.accent))
                close_tv.setTextColor(context.getColor(ThemeSettings.ThemeColors.onAccent))


                // The close button gets a DialogClickListener holding the mode 1 callback and this
                // card, so it can dismiss this card specifically.
                close_cv.setOnClickListener(
                    DialogClickListener(closeActionCallback, dialogCV, 1)
                )

                // Shown last, after every view on the card has been styled, so the zoom-in
                // animates the finished card.
                showDialogCallback(dialogCV)

            }
            UPDATE_GAME_STATUS -> {
                // A null status leaves the status bar untouched.
                updateStatus(arg1 as String?)
            }
            UPDATE_SCORE -> {
                val score = arg1 as String?
                if(score != null && score.isNotEmpty()){
                    // Null or empty strings are skipped above; text that is not an integer throws
                    // NumberFormatException, which this catch discards.
                    try{
                        score.toInt().let{
                            // Zero and negative scores produce no animation and no SCORE_ADDED;
                            // for "12" the animation shows 12 and the view model receives
                            // SCORE_ADDED.
                            if(it > 0){
                                BoardActivity.showScoreAnimation(
                                    boardActivity,
                                    "${score}"
                                )
                                boardActivity.viewModel
                                    .handleAction(BoardAction.SCORE_ADDED)
                            }
                        }
                    }catch(e: Exception){}
                }
            }
            SHOW_ADD_ROW_TOOLTIP -> {
                // Only an explicit true shows the tip; null or false does nothing.
                val addTip = arg1 as Boolean?
                if (addTip != null && addTip) {
                    val toolTipView = boardActivity.layoutHelper
                    // The shown flag is lowered while the tip is rebuilt and raised only after
                    // show returns, so it stays false if any step in between throws.
                    toolTipView.isTipShown = false
                    val anchorView = toolTipView.anchorView
                    val isVertical = anchorView.context.resources.getBoolean(R.bool.isVertical)
                    // Positions: 0 above the anchor, 1 below it, 3 to its left, 4 to its right
                    val position = if (isVertical) 0 else 3
                    val tooltip = ToolTip.Builder(
                        anchorView.context,
                        toolTipView.anchorView,
                        toolTipView.rootLayout,
                        "Add more numbers",
                        position
                    )
                    toolTipView.toolTip = tooltip
                    // Alignment: 0 centres the tip on the anchor, 1 aligns it to the start, 2 to
                    // the end. Side positions use 1.
                    tooltip.setAlign(if (position != 0) 1 else 0)
                    val tipsManager = toolTipView.tipsManager
                    // Every tip already shown is dismissed before this one is built.
                    tipsManager.clear()
                    toolTipView.toolTip.setBackgroundColor(anchorView.context.getColor(ThemeSettings.ThemeColors.accent))
                    val myTooltip = toolTipView.toolTip
                    myTooltip.setGravity(1)
                    tipsManager.setAnimationDuration(500)
                    // The library places the tip beside the anchor (mirrored in RTL), keeps it
                    // inside the root, and fades and scales it in; tapping the tip dismisses it.
                    tipsManager.show(myTooltip.build())
                    toolTipView.isTipShown = true
                }
            }
            else -> {
                // Any mode not listed, such as 6, treats arg1 as the remaining add-row count; a
                // null count changes nothing.
                val count = arg1 as Int?
                if (count != null) {
                    val addRowButton = boardActivity.addRowButton
                    (addRowButton.root as FrameLayout).findViewById<MaterialTextView>(R.id.counter_tv)
                        .setText("${count}")
                    // At zero the button, counter card and counter text are all disabled; any
                    // other count, including a negative one, enables all three again.
                    if(count == 0){
                        (addRowButton.root as FrameLayout).findViewById<FloatingActionButton>(R.id.add_row_fab)
                            .isEnabled = false
                        (addRowButton.root as FrameLayout).findViewById<MaterialCardView>(R.id.counter_cv)
                            .isEnabled = false
                        (addRowButton.root as FrameLayout).findViewById<MaterialTextView>(R.id.counter_tv)
                            .isEnabled = false

                    }else{
                        (addRowButton.root as FrameLayout).findViewById<FloatingActionButton>(R.id.add_row_fab)
                            .isEnabled = true
                        (addRowButton.root as FrameLayout).findViewById<MaterialCardView>(R.id.counter_cv)
                            .isEnabled = true
                        (addRowButton.root as FrameLayout).findViewById<MaterialTextView>(R.id.counter_tv)
                            .isEnabled = true
                    }
                }
            }
        }
    }

    /**
     * Removing existing views first keeps at most one card in the container, so a new dialog
     * replaces any card still showing.
     */
    private fun showDialog(arg1: View){
        boardActivity.dialogContainer.removeAllViews()
        boardActivity.dialogContainer.addView(arg1)
        BoardActivity.showDimAndZoomIn(boardActivity, arg1)
    }

    private fun updateStatus(status: String?){
        status?.let {
            val gameStatusBarView = boardActivity.gameStatusBarView
            gameStatusBarView.statusText.text = it
            // Comparing with true lets only an explicit true start the ad request.
            if(boardActivity.viewModel.milestonesActive == true){
                val model: BoardActivityViewModel = boardActivity.viewModel
                val activity = WeakReference(boardActivity).get() ?: boardActivity
                // The mode 2 instance is handed to the view model so it can raise the
                // score-milestone card; the request runs in viewModelScope and ends when the view
                // model is cleared.
                val callback = BoardCallback2(boardActivity, SHOW_DIALOG_FOR_SCORE_THRESHOLD_CROSSED)
                model.viewModelScope.launch {
                    model.requestNewInterstitialAdTillItHasThreshold(activity, callback)
                }
            }
        }
    }

    /**
     * Mode codes matched by invoke; any other value selects the add-row counter branch.
     */
    companion object{
        private val SHOW_DIALOG = 0
        private val DISMISS_DIALOG = 1
        private val SHOW_DIALOG_FOR_SCORE_THRESHOLD_CROSSED = 2
        private val UPDATE_GAME_STATUS = 3
        private val UPDATE_SCORE = 4
        private val SHOW_ADD_ROW_TOOLTIP = 5
    }
}
