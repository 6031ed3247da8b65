/*
 * Turns observed values into view changes for several screens, with an integer kind choosing the
 * screen. Kind 0 takes a GoalScreenState and puts message dialogs into one FrameLayout and status
 * boxes into another. Kind 1 takes a nullable PaymentInfo and shows either an active-plan card or
 * a no-plan card. Kind 2, and any other kind, takes a nullable loading flag; when the flag is
 * false it rebuilds a LinearLayoutCompat with achievement sections (kind 2) or statistic rows. The
 * private constructor stores every view as Any?, so each branch casts its fields back to the types
 * that branch's public constructor accepts.
 */
package app.goal

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.g2_2
import com.fourshape.numbermatch.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.valdaza.features.domain.model.intermediate.Achievement
import com.valdaza.features.domain.utils.PaymentInfo
import com.valdaza.ui.feature.navigation.goal.GoalPathView
import com.valdaza.ui.feature.viewmodels.AchievementsFragmentViewModel
import com.valdaza.ui.feature.viewmodels.StatsFragmentViewModel
import app.achievements.ActivityAchievementsBuilder
import app.ads.AdLoadCallback
import app.core.UiActionHandler
import app.pelrevel.ActionClickListener
import app.dialogs.ViewUtils
import app.holders.AchievementsHolder
import app.main.ThemeSettings
import app.rows.FeatureRowAction
import app.state.GoalScreenState
import app.stats.StatsHolder
import app.time.DelayHelper
import app.util.ActivityUtil
import app.widgets.UiUtils

/**
 * The slot order differs from the public constructors. For example, the first public constructor
 * takes dialogContainer before iconContainer but passes iconContainer into the fourth slot, so
 * check the mapping when adding parameters.
 */
class GoalScreenHandler private constructor(
    private val kind: Int,
    private val context: Context,
    private val target: Any?,
    private val iconContainer: Any?,
    private val dialogContainer: Any?,
    private val pathView: Any?
) : (Any?) -> Any {

    /**
     * Kind 0. target is the GoalFragment, and the two FrameLayouts hold status boxes
     * (iconContainer) and message dialogs (dialogContainer).
     */
    constructor(
        context: Context,
        fragment: GoalFragment,
        dialogContainer: FrameLayout,
        iconContainer: FrameLayout,
        pathView: GoalPathView
    ) : this(0, context, fragment, iconContainer, dialogContainer, pathView)

    /**
     * Kind 1. target is the no-plan card, iconContainer is the active-plan card, dialogContainer
     * is the view that holds the plan text views, and pathView is the PremiumPlansFragment whose
     * view model supplies remainingDays.
     */
    constructor(
        target: MaterialCardView,
        iconContainer: MaterialCardView,
        context: Context,
        dialogContainer: View,
        pathView: PremiumPlansFragment
    ) : this(1, context, target, iconContainer, dialogContainer, pathView)

    /**
     * The caller picks the kind: 2 selects achievements, with an AchievementsHolder as pathView;
     * any kind other than 0 and 1 selects stats, with a StatsHolder. Kinds 0 and 1 would cast
     * these fields to the other constructors' types.
     */
    constructor(
        target: CircularProgressIndicator,
        iconContainer: ScrollView,
        dialogContainer: LinearLayoutCompat,
        context: Context,
        pathView: Any?,
        kind: Int
    ) : this(kind, context, target, iconContainer, dialogContainer, pathView)

    /**
     * Branches on kind, not on the runtime type of p1. p1 is cast inside each branch, so a kind 1
     * handler given something other than a PaymentInfo or null throws ClassCastException. The
     * result is always Unit.
     */
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                // Each state changes at most one container: messages go to the dialog container
                // and status boxes to the icon container. NoActiveGoalsYet only empties the dialog
                // container, PremiumGoalUnavailable only empties the icon container, and null or
                // any unlisted state changes nothing.
                val screenState = p1
                if (screenState is GoalScreenState.CompletedButNotStarted) {
                    // Handle CompletedButNotStarted state
                    val fragment = target as GoalFragment
                    val context = context
                    // The dialog is built with ViewSwapLambda variant 3 on the dialog container,
                    // AdLoadCallback variant 6 and GoalScreenLambda variant 2, all tied to this
                    // fragment and context.
                    ViewUtils.showDialog(
                        context,
                        ViewSwapLambda(dialogContainer as FrameLayout, 3),
                        AdLoadCallback(6, context, fragment),
                        GoalScreenLambda(fragment, 2)
                    )
                } else if (screenState is GoalScreenState.NextGoalUnlocked) {
                    // Handle NextGoalUnlocked state
                    val fragment = target as GoalFragment
                    val nextGoalName = fragment.viewModel.savedGoalGameLabel
                    // An empty label is passed as null, and any other label passes unchanged. For
                    // example, "" becomes null while "Goal 2" stays "Goal 2".
                    val finalNextGoalName = if (nextGoalName.length == 0) null else nextGoalName
                    ActivityUtil.showGoalDialog(
                        context,
                        ViewSwapLambda(dialogContainer as FrameLayout, 4),
                        GoalScreenAction(fragment, 2),
                        UiActionHandler(fragment, context),
                        finalNextGoalName,
                        GoalScreenLambda(fragment, 3)
                    )
                } else if (screenState is GoalScreenState.GoalSessionStartedWithoutDate) {
                    // Handle GoalSessionStartedWithoutDate state
                    val fragment = target as GoalFragment
                    // A null subtitle shows as an empty message.
                    val messageText = fragment.viewModel.goalSubtitleState.value ?: ""
                    val attach = ViewSwapLambda(dialogContainer as FrameLayout, 5)
                    val closeAction = GoalScreenAction(fragment, 0)
                    val ctx = context
                    // Inflated with no parent, so the layout root's XML layout params are not
                    // applied, and the view stays detached until attach(view) hands it to
                    // ViewSwapLambda variant 5.
                    val view = LayoutInflater.from(ctx).inflate(R.layout.dialog_game_message_box, null, false)
                    val parentCardView = view.findViewById(R.id.parent_cv) as MaterialCardView
                    val contentCardView = view.findViewById(R.id.content_cv) as MaterialCardView
                    val messageTextView = view.findViewById(R.id.message_tv) as MaterialTextView
                    val closeFab = view.findViewById(R.id.close_fab) as FloatingActionButton
                    parentCardView.setCardBackgroundColor(ctx.getColor(ThemeSettings.getCurrentTheme().background))
                    contentCardView.setCardBackgroundColor(
                        ctx.getColor(ThemeSettings.getCurrentTheme().primaryContainer)
                    )
                    messageTextView.setTextColor(
                        ctx.getColor(ThemeSettings.getCurrentTheme().onBackground)
                    )
                    messageTextView.text = messageText
                    closeFab.backgroundTintList = ColorStateList.valueOf(
                        ctx.getColor(ThemeSettings.getCurrentTheme().primaryContainer)
                    )
                    closeFab.imageTintList = ColorStateList.valueOf(
                        ctx.getColor(ThemeSettings.getCurrentTheme().onPrimaryContainer)
                    )
                    // The close button runs GoalScreenAction variant 0 through ActionClickListener
                    // variant 8.
                    closeFab.setOnClickListener(ActionClickListener(closeAction, 8))
                    attach(view)
                } else if (screenState is GoalScreenState.GoalSessionStartedWithDate) {
                    // Handle GoalSessionStartedWithDate state
                    val fragment = target as GoalFragment
                    // The date line is filled from goalTitleState, and null shows as empty text.
                    val subText = fragment.viewModel.goalTitleState.value ?: ""
                    // Bound to the icon container, while the message box above is bound to the
                    // dialog container.
                    val attach = ViewSwapLambda(iconContainer as FrameLayout, 1)
                    val ctx = context
                    val view = LayoutInflater.from(ctx).inflate(R.layout.goal_session_with_date, null, false)
                    val cv_goal_sub_box = view.findViewById(R.id.mtrl_card_view) as MaterialCardView
                    val iv_goal_sub_box = view.findViewById(R.id.info_iv) as ImageView
                    val tv_goal_sub_box = view.findViewById(R.id.info_tv) as MaterialTextView
                    val cv_date_container = view.findViewById(R.id.date_container_cv) as MaterialCardView
                    val tv_date = view.findViewById(R.id.date_tv) as MaterialTextView
                    cv_goal_sub_box.setCardBackgroundColor(ctx.getColor(ThemeSettings.getCurrentTheme().background))
                    cv_goal_sub_box.setStrokeColor(ctx.getColor(ThemeSettings.getCurrentTheme().surfaceVariant))
                    iv_goal_sub_box.imageTintList = ColorStateList.valueOf(ctx.getColor(ThemeSettings.getCurrentTheme().primary))
                    tv_goal_sub_box.setTextColor(ctx.getColor(ThemeSettings.getCurrentTheme().onBackground))
                    cv_date_container.setCardBackgroundColor(ctx.getColor(ThemeSettings.getCurrentTheme().surfaceVariant))
                    tv_date.setTextColor(ctx.getColor(ThemeSettings.getCurrentTheme().onBackground))
                    tv_date.text = subText
                    attach(view)
                } else if (screenState is GoalScreenState.GoalSessionCompleted) {
                    // Handle GoalSessionCompleted state
                    val fragment = target as GoalFragment
                    // Shadows the field with its GoalPathView cast, so the start button's
                    // UiActionHandler receives the typed path view.
                    val pathView = pathView as GoalPathView
                    val attach = ViewSwapLambda(iconContainer as FrameLayout, 2)
                    val ctx = context
                    val view = LayoutInflater.from(ctx).inflate(R.layout.goal_session_complete_box, null, false)
                    val cv_goal_sub_box_g = view.findViewById(R.id.mtrl_card_view) as MaterialCardView
                    val iv_goal_sub_box_g = view.findViewById(R.id.info_iv) as ImageView
                    val tv_goal_sub_box_g = view.findViewById(R.id.info_tv) as MaterialTextView
                    val start_new_session_btn = view.findViewById<View>(R.id.start_new_session_btn) as MaterialCardView

                    // Setup button
                    val theme = ThemeSettings.getCurrentTheme()
                    // Unlike the other colors in this branch, theme.primary and theme.onPrimary
                    // are passed as theme color IDs, not as colors resolved with ctx.getColor.
                    UiUtils.styleButton(
                        start_new_session_btn,
                        "START A NEW GOAL",
                        null,
                        theme.primary,
                        theme.onPrimary,
                        0f,
                        16f,
                        0f,
                        164
                    )

                    cv_goal_sub_box_g.setCardBackgroundColor(ctx.getColor(ThemeSettings.getCurrentTheme().background))
                    cv_goal_sub_box_g.setStrokeColor(ctx.getColor(ThemeSettings.getCurrentTheme().surfaceVariant))
                    iv_goal_sub_box_g.imageTintList = ColorStateList.valueOf(ctx.getColor(ThemeSettings.getCurrentTheme().primary))
                    tv_goal_sub_box_g.setTextColor(ctx.getColor(ThemeSettings.getCurrentTheme().onBackground))

                    // Set click listener
                    start_new_session_btn.setOnClickListener(ActionClickListener(UiActionHandler(2, fragment, pathView), 7))

                    // Attach view
                    attach(view)
                } else if (screenState is GoalScreenState.GoalSessionNotStarted) {
                    // Handle GoalSessionNotStarted state
                    val attach = ViewSwapLambda(iconContainer as FrameLayout, 0)
                    val ctx = context
                    val view = LayoutInflater.from(ctx).inflate(R.layout.goal_not_started_box, null, false)
                    val cv_goal_sub_box_ns = view.findViewById(R.id.mtrl_card_view) as MaterialCardView
                    val iv_goal_sub_box_ns = view.findViewById(R.id.info_iv) as ImageView
                    val tv_goal_sub_box_ns = view.findViewById(R.id.info_tv) as MaterialTextView
                    cv_goal_sub_box_ns.setCardBackgroundColor(ctx.getColor(ThemeSettings.getCurrentTheme().background))
                    cv_goal_sub_box_ns.setStrokeColor(ctx.getColor(ThemeSettings.getCurrentTheme().surfaceVariant))
                    iv_goal_sub_box_ns.imageTintList = ColorStateList.valueOf(ctx.getColor(ThemeSettings.getCurrentTheme().primary))
                    tv_goal_sub_box_ns.setTextColor(ctx.getColor(ThemeSettings.getCurrentTheme().onBackground))
                    attach(view)
                } else if (screenState is GoalScreenState.NoActiveGoalsYet) {
                    // Handle NoActiveGoalsYet state
                    (dialogContainer as FrameLayout).removeAllViews()
                } else if (screenState is GoalScreenState.PremiumGoalUnavailable) {
                    // Handle PremiumGoalUnavailable state
                    (iconContainer as FrameLayout).removeAllViews()
                }
            }
            1 -> {
                // A null value means no purchase, and then only the no-plan card below is shown.
                val purchasedPlanDetails = p1 as PaymentInfo?
                var isWhiteColor: Unit? = null

                // isWhiteColor is only a flag. It becomes Unit once the active-plan card is
                // filled, so the block after this one runs only when purchasedPlanDetails is null.
                if (purchasedPlanDetails != null) {
                    val cv = target as MaterialCardView
                    val myPreLoadAd = iconContainer as MaterialCardView
                    val goalFragment = pathView as PremiumPlansFragment

                    // Handle visibility
                    if (cv.visibility == View.VISIBLE) {
                        cv.visibility = View.GONE
                    }
                    if (myPreLoadAd.visibility != View.VISIBLE) {
                        myPreLoadAd.visibility = View.VISIBLE
                    }

                    myPreLoadAd.setCardBackgroundColor(context.getColor(ThemeSettings.getCurrentTheme().background))
                    myPreLoadAd.setStrokeColor(context.getColor(ThemeSettings.getCurrentTheme().surfaceVariant))

                    // The plan text views and divider are looked up under the View given as the
                    // kind 1 constructor's fourth argument, not under either card.
                    val tv_plan_title = dialogContainer.let { it as View }.findViewById<MaterialTextView>(R.id.active_plan_title_tv)
                    val tv_plan_validity = (dialogContainer as View).findViewById<MaterialTextView>(R.id.active_plan_validity_tv)
                    val tv_purchased_date = (dialogContainer as View).findViewById<MaterialTextView>(R.id.active_plan_purchase_date_tv)
                    val divider = (dialogContainer as View).findViewById<MaterialDivider>(R.id.mtrl_divider_plan)
                    val tv_plan_ends = (dialogContainer as View).findViewById<MaterialTextView>(R.id.plan_ends_tv)

                    tv_plan_title.setTextColor(context.getColor(ThemeSettings.getCurrentTheme().onBackground))
                    tv_plan_title.compoundDrawableTintList = ColorStateList.valueOf(context.getColor(ThemeSettings.getCurrentTheme().primary))

                    tv_plan_validity.setTextColor(context.getColor(ThemeSettings.getCurrentTheme().onSurfaceVariant))

                    tv_purchased_date.setTextColor(context.getColor(ThemeSettings.getCurrentTheme().onSurfaceVariant))
                    divider.setDividerColor(context.getColor(ThemeSettings.getCurrentTheme().surfaceVariant))

                    tv_plan_ends.setTextColor(context.getColor(ThemeSettings.getCurrentTheme().primary))
                    tv_plan_ends.compoundDrawableTintList = ColorStateList.valueOf(context.getColor(ThemeSettings.getCurrentTheme().onBackground))

                    // The purchase's productId picks the plan whose name and validityDays are
                    // shown, and purchaseTime is formatted by DelayHelper.formatDate.
                    val planDetails = UiUtils.findPlan(purchasedPlanDetails.productId)
                    tv_plan_title.text = "Active Plan: ${planDetails.name}"
                    tv_purchased_date.text = "Purchased on ${DelayHelper.formatDate(purchasedPlanDetails.purchaseTime)}"

                    // The days left come from the fragment's view model, not from the purchase.
                    // For example, remainingDays 12 shows "Ends in 12 days", and validityDays 30
                    // shows "30 days validity".
                    val remainingPlanDays = goalFragment.viewModel.remainingDays
                    tv_plan_ends.text = "Ends in $remainingPlanDays days"
                    tv_plan_validity.text = "${planDetails.validityDays} days validity"

                    isWhiteColor = Unit
                }

                if (isWhiteColor == null) {
                    val myPreLoadAd = iconContainer as MaterialCardView
                    val cv = target as MaterialCardView

                    // Handle visibility
                    if (myPreLoadAd.visibility == View.VISIBLE) {
                        myPreLoadAd.visibility = View.GONE
                    }
                    if (cv.visibility != View.VISIBLE) {
                        cv.visibility = View.VISIBLE
                    }

                    // The no-plan card uses the secondary container color pair, while the active
                    // card above uses background and surfaceVariant.
                    cv.setCardBackgroundColor(context.getColor(ThemeSettings.getCurrentTheme().secondaryContainer))

                    val noActivePlan = (dialogContainer as View).findViewById<MaterialTextView>(R.id.no_plan_active_tv)
                    noActivePlan.setTextColor(context.getColor(ThemeSettings.getCurrentTheme().onSecondaryContainer))
                }
            }
            // Both arms call updateVisibility, which checks kind again to choose between
            // achievements and stats.
            2 -> updateVisibility(p1 as Boolean?)
            else -> updateVisibility(p1 as Boolean?)
        }
        return Unit
    }

    /**
     * A null flag changes nothing. true shows the progress indicator and hides the ScrollView but
     * keeps the old rows. false hides the indicator, shows the ScrollView and clears the
     * LinearLayoutCompat before filling it again, so repeated false values do not duplicate
     * sections.
     */
    fun updateVisibility(isLoading: Boolean?) {
        when (kind) {
            2 -> {
                if (isLoading != null) {
                    val progressBar = target as CircularProgressIndicator
                    val dataContainerScrollView = iconContainer as ScrollView
                    val dataContainerLinearLayout = dialogContainer as LinearLayoutCompat
                    val pathView = pathView as AchievementsHolder

                    if (!isLoading) {
                        progressBar.visibility = View.GONE
                        dataContainerScrollView.visibility = View.VISIBLE

                        dataContainerLinearLayout.removeAllViews()

                        // Built with width MATCH_PARENT and height WRAP_CONTENT, and later set on
                        // the builder root so it spans the container.
                        val params = g2_2(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )

                        // Add sections based on data
                        val context = context
                        val builder = ActivityAchievementsBuilder(context)
                        // The value from achievement.d() is cast to a nullable Achievement. When
                        // it is null the container stays empty but visible, with no placeholder.
                        val statistics = (pathView.viewModel as AchievementsFragmentViewModel).achievement.d() as Achievement?

                        if (statistics != null) {
                            // Twelve sections are bound: the four direction fields, their
                            // WithDistance counterparts, single and multiple row clears, and first
                            // step and first session clears. Labels repeat between the first two
                            // groups, so the builder's view fields, not the labels, tell them
                            // apart.
                            builder.bind(builder.verticalView, "Vertically", statistics.vertical)
                            builder.bind(builder.horizontalView, "Horizontally", statistics.horizontal)
                            builder.bind(builder.diagonalView, "Diagonally", statistics.diagonal)
                            builder.bind(builder.lastFirstView, "Last-First", statistics.lastFirst)

                            builder.bind(builder.verticalWithDistanceView, "Vertically", statistics.verticalWithDistance)
                            builder.bind(builder.horizontalWithDistanceView, "Horizontally", statistics.horizontalWithDistance)
                            builder.bind(builder.diagonalWithDistanceView, "Diagonally", statistics.diagonalWithDistance)
                            builder.bind(builder.lastFirstWithDistanceView, "Last-First", statistics.lastFirstWithDistance)

                            builder.bind(builder.singleRowClearView, "Single", statistics.singleRowClear)
                            builder.bind(builder.multipleRowClearView, "Multiple", statistics.multipleRowClear)

                            builder.bind(builder.stepClearView, "First Step", statistics.stepClear)
                            builder.bind(builder.sessionClearView, "First Session", statistics.sessionClear)

                            // Add the entire layout to main container
                            val p = builder.root
                            // Only the builder root goes into the container, so all twelve
                            // sections arrive as one child.
                            p.layoutParams = params
                            dataContainerLinearLayout.addView(p)
                        }
                    } else {
                        progressBar.visibility = View.VISIBLE
                        dataContainerScrollView.visibility = View.GONE
                    }
                }
            }
            else -> {
                if (isLoading != null) {
                    val progressBar = target as CircularProgressIndicator
                    val dataContainerScrollView = iconContainer as ScrollView
                    val dataContainerLinearLayout = dialogContainer as LinearLayoutCompat
                    // Every kind other than 2 ends up here, so pathView must be a StatsHolder for
                    // those handlers.
                    val pathView = pathView as StatsHolder

                    if (!isLoading) {
                        progressBar.visibility = View.GONE
                        dataContainerScrollView.visibility = View.VISIBLE

                        dataContainerLinearLayout.removeAllViews()

                        // Create layout params
                        val params = g2_2(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )

                        // Add sections based on data
                        val context = context

                        // Four entries are added in order: two single rows, then two groups of
                        // min, max, average and total. Each gets a FeatureRowAction with the
                        // shared params, the container and a distinct index from 0 to 3.
                        ActivityUtil.addStatRow(
                            context,
                            "All Time Best Score",
                            (pathView.viewModel as StatsFragmentViewModel).bestScore,
                            FeatureRowAction(params, dataContainerLinearLayout, 0)
                        )

                        ActivityUtil.addStatRow(
                            context,
                            "Total Completed Sessions",
                            (pathView.viewModel as StatsFragmentViewModel).completedSessions,
                            FeatureRowAction(params, dataContainerLinearLayout, 1)
                        )

                        // The same view model is cast again for each group; the time group reads
                        // the four session time values.
                        val timeStats = pathView.viewModel as StatsFragmentViewModel
                        UiUtils.addStatGroup(
                            context,
                            "Session Time",
                            timeStats.sessionTimeMin,
                            timeStats.sessionTimeMax,
                            timeStats.sessionTimeAverage,
                            timeStats.sessionTimeTotal,
                            FeatureRowAction(params, dataContainerLinearLayout, 2)
                        )

                        // The score group reads the matching four session score values from the
                        // same view model.
                        val scoreStats = pathView.viewModel as StatsFragmentViewModel
                        UiUtils.addStatGroup(
                            context,
                            "Session Score",
                            scoreStats.sessionScoreMin,
                            scoreStats.sessionScoreMax,
                            scoreStats.sessionScoreAverage,
                            scoreStats.sessionScoreTotal,
                            FeatureRowAction(params, dataContainerLinearLayout, 3)
                        )
                    } else {
                        // While loading, rows built earlier stay in the hidden container until the
                        // next false value clears them.
                        progressBar.visibility = View.VISIBLE
                        dataContainerScrollView.visibility = View.GONE
                    }
                }
            }
        }
    }
}
