package app.pelrevel

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Point
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.actions.BoardAction
import app.main.ThemeSettings
import app.common.adjustCenteredTip
import app.common.adjustEndAlignedTip
import app.common.adjustStartAlignedTip
import app.common.fitTipText
import app.common.setTipBackground
import app.listeners.TipClickListener
import app.locale.isRtl
import app.outline.TipOutlineProvider
import app.tooltip.TooltipSpec
import app.views.DialogClickListener
import com.fourshape.numbermatch.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textview.MaterialTextView
import com.valdaza.BoardActivity
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.Random

/**
 * Behaviour is picked by mode (codes in the companion) and arg1 is cast to a different type per
 * mode, so a mismatched argument throws ClassCastException.
 */
class BoardCallback2(
    private val boardActivity: BoardActivity,
    private val mode: Int
): Function1<Any?, Unit>{

    override operator fun invoke(arg1: Any?) {
        when(mode){
            SHOW_DIALOG -> {
                // arg1 must be a View.
                showDialog(arg1 as View)
            }
            DISMISS_DIALOG -> {
                val view = arg1 as View
                BoardActivity.playSound(boardActivity)
                BoardActivity.zoomOutView(
                    boardActivity,
                    view,
                    ActionCallback(boardActivity, 16)
                )
            }
            SHOW_DIALOG_FOR_SCORE_THRESHOLD_CROSSED -> {
                val score = (arg1 as Number).toInt()
                val concurrencyLimiter = boardActivity.concurrencyLimiter
                // The reference is built from the strongly held field, so get() cannot be null
                // here and context is always boardActivity.
                val context: Context = WeakReference(boardActivity).get() ?: boardActivity
                // Raw 0 and 1 are SHOW_DIALOG and DISMISS_DIALOG; keep them in step with the
                // companion codes.
                val showDialogCallback: (dialogCV: View) -> Unit = BoardCallback2(boardActivity, 0)
                val closeActionCallback: (dialogCV: View) -> Unit = BoardCallback2(boardActivity, 1)

                // Inflated with no parent, so the root's layout_ attributes are dropped;
                // showDialog attaches it to the container later.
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
                // Picks uniformly from minValue..maxValue inclusive, e.g. min 1, max 19 gives
                // nextInt(19) + 1, so 1 to 19. nextInt throws if maxValue is below minValue.
                val randomNumber: Int = Random().nextInt(maxValue - minValue + 1) + minValue

                var newNumber: Int = randomNumber

                // Step to the next picture that has not been shown yet, wrapping around to 1
                while (newNumber in (concurrencyLimiter.usedValues as MutableList<Int>)) {
                    // Wraps to 1, not minValue. The loop ends only if some value in the walked
                    // range is missing from usedValues. For example, with max 19 and used {18,
                    // 19}, a draw of 18 steps to 19, then to 1.
                    newNumber++
                    if (newNumber > maxValue) {
                        newNumber = 1
                    }
                }
                (concurrencyLimiter.usedValues as MutableList<Int>).add(newNumber)

                // 1 and 8 share a picture, and any value outside 1..19 falls back to it as well.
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
                // Shows the highest threshold reached: 600 gives "+500", 1200 gives "+1K",
                // anything below 25 gives "NA".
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


                // The close tap gets the mode-1 callback and this dialog view.
                close_cv.setOnClickListener(
                    DialogClickListener(closeActionCallback, dialogCV, 1)
                )

                // Shown only after every view is styled, and showing clears any dialog already in
                // the container.
                showDialogCallback(dialogCV)

            }
            UPDATE_GAME_STATUS -> {
                updateStatus(arg1 as String?)
            }
            UPDATE_SCORE -> {
                val score = arg1 as String?
                if(score != null && score.isNotEmpty()){
                    // A non-numeric score throws NumberFormatException, which is swallowed. Only a
                    // value above zero animates and reports SCORE_ADDED; zero, negatives, null and
                    // empty do nothing.
                    try{
                        score.toInt().let{
                            if(it > 0){
                                BoardActivity.showScoreAnimation(
                                    boardActivity,
                                    "${score}"
                                )
                                boardActivity.getViewModel()
                                    .handleAction(BoardAction.SCORE_ADDED)
                            }
                        }
                    }catch(e: Exception){}
                }
            }
            SHOW_ADD_ROW_TOOLTIP -> {
                val addTip = arg1 as Boolean?
                if (addTip != null && addTip) {
                    val toolTipView = boardActivity.toolTipView
                    // Cleared first and set true at the end, even when no tip could be built.
                    toolTipView.isTipShown = false
                    val anchorView = toolTipView.anchorView
                    val isVertical = anchorView.context.resources.getBoolean(R.bool.isVertical)
                    // Positions: 0 above the anchor, 1 below it, 3 to its left, 4 to its right
                    val position = if (isVertical) 0 else 3
                    val tooltip = TooltipSpec(
                        anchorView.context,
                        toolTipView.anchorView,
                        toolTipView.rootLayout,
                        "Add more numbers",
                        position
                    )
                    toolTipView.toolTip = tooltip
                    // Alignment follows the placement code below: 0 centres the tip on the anchor,
                    // 1 aligns it to the start, 2 to the end. Side positions use 1.
                    tooltip.align = if (position != 0) 1 else 0
                    val tipsManager = toolTipView.tipsManager
                    // Every tip already shown is dismissed before this one is built or reused.
                    tipsManager.dismissAll()
                    toolTipView.toolTip.backgroundColor = anchorView.context.getColor(ThemeSettings.ThemeColors.accent)
                    val myTooltip = toolTipView.toolTip
                    myTooltip.textGravity = 1
                    tipsManager.animationDuration = 500
                    var tip: View? = null

                    // Copied into locals so the RTL swap below changes only the placement, not the
                    // spec.
                    var mPosition = myTooltip.position
                    val mPointerPos = myTooltip.align
                    val mArrowColor = myTooltip.backgroundColor
                    val mGravity = myTooltip.textGravity
                    val anchor: View? = myTooltip.anchorView
                    if (null == anchor) {
                        Log.e("b", "Unable to create a tip, anchor view is null")
                    } else {
                        val root: ViewGroup? = myTooltip.rootView
                        if (null == root) {
                            Log.e("b", "Unable to create a tip, root layout is null")
                        } else if (tipsManager.tips.containsKey(anchor.id)) {
                            tip = tipsManager.tips.get(anchor.id)
                        } else {
                            // Create the tip
                            val tipTv = TextView(myTooltip.context)
                            tipTv.text = myTooltip.message
                            // Kept invisible so it can be measured and placed before the fade-in.
                            tipTv.visibility = View.INVISIBLE

                            tipTv.gravity = when (mGravity) {
                                1 -> Gravity.START
                                2 -> Gravity.END
                                else -> Gravity.CENTER
                            }

                            tipTv.setTextAppearance(myTooltip.textAppearance)

                            // The tip is drawn without elevation
                            val tipElevation = 0.0f
                            if (tipElevation > 0.0f) {
                                tipTv.outlineProvider = TipOutlineProvider(tipsManager, 1)
                                tipTv.elevation = tipElevation
                            }

                            if(myTooltip.maxWidth > 0){
                                tipTv.maxWidth = myTooltip.maxWidth
                            }

                            // In RTL, 3 and 4 trade places so the tip lands on the mirrored side.
                            if (isRtl()) {
                                if (3 == mPosition) {
                                    mPosition = 4
                                } else if (4 == mPosition) {
                                    mPosition = 3
                                }
                            }

                            // The arrow points back at the anchor, so a tip above uses a down
                            // arrow. Start and end arrows swap in RTL.
                            if (!myTooltip.showArrow) {    // No displaying arrow
                                setTipBackground(tipTv, R.drawable.tooltip_no_arrow, mArrowColor)
                            } else {
                                when (mPosition) {
                                    0 -> when (mPointerPos) {
                                        0 -> setTipBackground(
                                            tipTv, R.drawable.tooltip_arrow_down, mArrowColor
                                        )
                                        1 -> setTipBackground(
                                            tipTv, if (!isRtl()) {
                                                R.drawable.tooltip_arrow_down_left
                                            } else {
                                                R.drawable.tooltip_arrow_down_right
                                            }, mArrowColor)
                                        2 -> setTipBackground(
                                            tipTv, if (isRtl()) {
                                                R.drawable.tooltip_arrow_down_left
                                            } else {
                                                R.drawable.tooltip_arrow_down_right
                                            }, mArrowColor)
                                    }
                                    1 -> when (mPointerPos) {
                                        0 -> setTipBackground(
                                            tipTv, R.drawable.tooltip_arrow_up, mArrowColor
                                        )
                                        1 -> setTipBackground(
                                            tipTv, if (!isRtl()) {
                                                R.drawable.tooltip_arrow_up_left
                                            } else {
                                                R.drawable.tooltip_arrow_up_right
                                            }, mArrowColor)
                                        2 -> setTipBackground(
                                            tipTv, if (isRtl()) {
                                                R.drawable.tooltip_arrow_up_left
                                            } else {
                                                R.drawable.tooltip_arrow_up_right
                                            }, mArrowColor)
                                    }
                                    3 -> setTipBackground(
                                        tipTv, if (!isRtl()) {
                                            R.drawable.tooltip_arrow_right
                                        } else {
                                            R.drawable.tooltip_arrow_left
                                        }, mArrowColor)
                                    4 -> setTipBackground(
                                        tipTv, if (isRtl()) {
                                            R.drawable.tooltip_arrow_right
                                        } else {
                                            R.drawable.tooltip_arrow_left
                                        }, mArrowColor)
                                }
                            }

                            // Must be attached to root before getLocationOnScreen below can report
                            // where layout put it.
                            root.addView(tipTv)

                            var lTipPoint = Point()
                            val lAnchorLocation = androidx.recyclerview.widget.k0_2(anchor)
                            val lRootInScreen = androidx.recyclerview.widget.k0_2(root)

                            tipTv.measure(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )

                            when (mPosition) {
                                0 -> {
                                    lTipPoint = Point()
                                    lTipPoint.x = lAnchorLocation.a + when (mPointerPos) {
                                        // Centres the tip over the anchor, e.g. anchor 200 wide
                                        // and tip 120 wide gives an offset of 40.
                                        0 -> (anchor.width - tipTv.measuredWidth) / 2
                                        2 -> (anchor.width - tipTv.measuredWidth)
                                        else -> 0
                                    }

                                    if (mPointerPos == 0) {
                                        adjustCenteredTip(tipTv, root, lTipPoint, lRootInScreen)
                                    } else if (1 == mPointerPos) {
                                        adjustStartAlignedTip(tipTv, root, lTipPoint, lAnchorLocation, lRootInScreen)
                                    } else if (2 == mPointerPos) {
                                        adjustEndAlignedTip(tipTv, root, lTipPoint, lAnchorLocation, lRootInScreen)
                                    }

                                    lTipPoint.y = lAnchorLocation.b -
                                            tipTv.measuredHeight
                                }

                                1 -> {
                                    lTipPoint = Point()
                                    lTipPoint.x = lAnchorLocation.a + when (mPointerPos) {
                                        0 -> (anchor.width - tipTv.measuredWidth) / 2
                                        2 -> (anchor.width - tipTv.measuredWidth)
                                        else -> 0
                                    }

                                    if (mPointerPos == 0) {
                                        adjustCenteredTip(tipTv, root, lTipPoint, lRootInScreen)
                                    } else if (1 == mPointerPos) {
                                        adjustStartAlignedTip(tipTv, root, lTipPoint, lAnchorLocation, lRootInScreen)
                                    } else if (2 == mPointerPos) {
                                        adjustEndAlignedTip(tipTv, root, lTipPoint, lAnchorLocation, lRootInScreen)
                                    }

                                    lTipPoint.y = lAnchorLocation.d
                                }

                                3 -> {
                                    lTipPoint = Point()
                                    lTipPoint.x = lAnchorLocation.a - tipTv.measuredWidth
                                    val params = tipTv.layoutParams
                                    val minX = lRootInScreen.a + root.paddingLeft
                                    //Avoid overflowing to the left
                                    if (lTipPoint.x < minX) {
                                        // The tip is narrowed to the room between the root's left
                                        // padding and the anchor, and fitTipText adapts the text
                                        // to that width.
                                        val width = lAnchorLocation.a - minX
                                        lTipPoint.x = minX
                                        params.width = width
                                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                        tipTv.layoutParams = params
                                        fitTipText(tipTv, params.width)
                                    }

                                    // Centres the tip vertically on the anchor, e.g. anchor 100
                                    // tall and tip 40 tall gives 30.
                                    lTipPoint.y = (anchor.height - tipTv.measuredHeight) / 2 + lAnchorLocation.b
                                }

                                4 -> {
                                    lTipPoint = Point()
                                    lTipPoint.x = lAnchorLocation.c
                                    val params = tipTv.layoutParams
                                    val availableWidth = lRootInScreen.c - root.paddingRight - lAnchorLocation.c
                                    //Avoid overflowing to the right
                                    if (tipTv.measuredWidth + lTipPoint.x > lRootInScreen.c - root.paddingRight) {
                                        params.width = availableWidth
                                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                        tipTv.layoutParams = params
                                        fitTipText(tipTv, params.width)
                                    }

                                    lTipPoint.y = (anchor.height - tipTv.measuredHeight) / 2 + lAnchorLocation.b
                                }
                            }
                            // offsetX is negated in RTL, and translationX is negated again below.
                            lTipPoint.x += if (isRtl()) -myTooltip.offsetX else myTooltip.offsetX
                            lTipPoint.y += myTooltip.offsetY

                            lTipPoint.x -= root.paddingLeft
                            lTipPoint.y -= root.paddingTop

                            val tipLocation = IntArray(2)
                            tipTv.getLocationOnScreen(tipLocation)
                            val tipLeft = tipLocation[0]
                            val tipWidth = tipTv.width
                            val tipY = tipLocation[1]
                            val tipHeight = tipTv.height

                            // Translation is the gap between the target and where layout actually
                            // placed the tip, e.g. target x 300 and laid-out x 40 gives 260.
                            val dX = (lTipPoint.x - tipLeft)
                            val dY = (lTipPoint.y - tipY)

                            tipTv.translationX = (if (isRtl()) -dX else dX).toFloat()
                            tipTv.translationY = dY.toFloat()

                            tipTv.setOnClickListener(TipClickListener(tipsManager, 4))

                            val anchorId = anchor.id
                            // The tag and the map key are the same anchor id, so a later call can
                            // find this view.
                            tipTv.tag = anchorId
                            tipsManager.tips.put(anchorId, tipTv)
                            tip = tipTv
                        }
                    }

                    if (null != tip) {
                        // Show the tip
                        val delay = tipsManager.animationDuration
                        tip.apply {
                            alpha = 0f
                            visibility = View.VISIBLE
                            val tipAnimator = ObjectAnimator.ofPropertyValuesHolder(
                                this,
                                PropertyValuesHolder.ofFloat("alpha", 0f, 1f),
                                PropertyValuesHolder.ofFloat("scaleX", 0f, 1f),
                                PropertyValuesHolder.ofFloat("scaleY", 0f, 1f),
                            )
                            tipAnimator.duration = delay
                            val interpolator = OvershootInterpolator()
                            tipAnimator.interpolator = interpolator
                            tipAnimator.start()
                        }
                    }
                    toolTipView.isTipShown = true
                }
            }
            else -> {
                // arg1 is the add-row count. At 0 the button, counter card and counter text are
                // disabled; any other value, negatives included, enables them. Null changes
                // nothing.
                val count = arg1 as Int?
                if (count != null) {
                    val addRowButton = boardActivity.addRowButton
                    (addRowButton.view as FrameLayout).findViewById<MaterialTextView>(R.id.counter_tv)
                        .setText("${count}")
                    if(count == 0){
                        (addRowButton.view as FrameLayout).findViewById<FloatingActionButton>(R.id.add_row_fab)
                            .isEnabled = false
                        (addRowButton.view as FrameLayout).findViewById<MaterialCardView>(R.id.counter_cv)
                            .isEnabled = false
                        (addRowButton.view as FrameLayout).findViewById<MaterialTextView>(R.id.counter_tv)
                            .isEnabled = false

                    }else{
                        (addRowButton.view as FrameLayout).findViewById<FloatingActionButton>(R.id.add_row_fab)
                            .isEnabled = true
                        (addRowButton.view as FrameLayout).findViewById<MaterialCardView>(R.id.counter_cv)
                            .isEnabled = true
                        (addRowButton.view as FrameLayout).findViewById<MaterialTextView>(R.id.counter_tv)
                            .isEnabled = true
                    }
                }
            }
        }
    }

    private fun showDialog(arg1: View){
        // Only one dialog is ever in the container.
        boardActivity.dialogContainer.removeAllViews()
        boardActivity.dialogContainer.addView(arg1)
        BoardActivity.showDimAndZoomIn(boardActivity, arg1)
    }

    /**
     * A null status does nothing. The threshold request runs only once the game is over, and it is
     * handed a mode-2 callback, which expects a Number.
     */
    private fun updateStatus(status: String?){
        status?.let {
            val gameStatusBarView = boardActivity.gameStatusBarView
            gameStatusBarView.statusText.text = it
            if(boardActivity.getViewModel().isGameOver == true){
                val model: BoardActivityViewModel = boardActivity.getViewModel()
                val activity = WeakReference(boardActivity).get() ?: boardActivity
                val callback = BoardCallback2(boardActivity, SHOW_DIALOG_FOR_SCORE_THRESHOLD_CROSSED)
                // Runs in viewModelScope, so it is cancelled when the view model is cleared.
                model.viewModelScope.launch {
                    model.requestNewInterstitialAdTillItHasThreshold(activity, callback)
                }
            }
        }
    }

    /**
     * Any mode not listed here takes the else branch, which updates the add-row counter.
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
