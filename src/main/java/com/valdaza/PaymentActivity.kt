package com.valdaza

import app.pelrevel.ManagedComponentActivity
import android.content.Context
import android.content.res.ColorStateList
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.main.Checks
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.pelrevel.CallbackObserver
import app.pelrevel.PaymentClickListener
import app.pelrevel.PlanCardBinder
import app.pelrevel.PremiumClickListener
import app.pelrevel.PurchaseResultHandler
import app.pelrevel.VisibilityToggler
import com.fourshape.numbermatch.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.valdaza.ui.feature.viewmodels.PremiumPlansViewModel
import dagger.hilt.android.AndroidEntryPoint
import events.PremiumPlansScreenEvent
import app.main.AppLogger
import app.main.ThemeSettings
import util.styleButton

/**
 * A separate [ComponentActivity] that displays the plan-purchase UI: a monthly/yearly plan selector
 * and a list of the premium features.
 */
@AndroidEntryPoint
class PaymentActivity : ManagedComponentActivity(2) {

    companion object {
        /** The unused local PremiumClickListener reads. */
        const val defaultValue = 0
    }

    val premiumViewModel by viewModels<PremiumPlansViewModel>()

    var soundPool: SoundPool? = null
    var clickSoundId: Int = -1
    var displaySoundId: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any findViewById below; until the layout is set, those lookups return
        // null.
        setContentView(R.layout.fragment_premium_plans)
        val activity = this@PaymentActivity
        val parentContainer = findViewById<ConstraintLayout>(R.id.parent_cl)
        val toolBar = findViewById<MaterialToolbar>(R.id.mtrl_toolbar)
        val progressCircular = findViewById<CircularProgressIndicator>(R.id.progress_circular)
        val noPlanActiveCv = findViewById<MaterialCardView>(R.id.no_plan_active_cv)
        val activePlanCv = findViewById<MaterialCardView>(R.id.active_plan_cv)

        // Colours are read from ThemeSettings.currentTheme once, during creation. Nothing in this
        // method repaints the screen if the theme changes later.
        parentContainer.setBackgroundColor(activity.getColor(ThemeSettings.currentTheme.background))
        toolBar.backgroundTintList = ColorStateList.valueOf(
            activity.getColor(ThemeSettings.currentTheme.surface)
        )
        toolBar.setTitleTextColor(activity.getColor(ThemeSettings.currentTheme.onSurface))
        toolBar.setNavigationIcon(R.drawable.back_arrow_ios)
        toolBar.setNavigationIconTint(activity.getColor(ThemeSettings.currentTheme.onSurface))
        toolBar.setNavigationOnClickListener(PaymentClickListener(this@PaymentActivity, 0))
        progressCircular.apply {
            trackColor = activity.getColor(ThemeSettings.currentTheme.surfaceVariant)
            setIndicatorColor(activity.getColor(ThemeSettings.currentTheme.primary))
        }
        val buttonsContainer = findViewById<LinearLayoutCompat>(R.id.btn_container)
        val planCardBinder = PlanCardBinder(noPlanActiveCv, activePlanCv, activity, this)
        // Every observer in this method uses this activity as lifecycle owner. Each one gets the
        // current value once the activity starts and is removed on destroy.
        premiumViewModel.purchaseResultStateView.observe(
            this,
            CallbackObserver(2, planCardBinder)
        )

        val featuresListCv = findViewById<MaterialCardView>(R.id.features_list_cv)
        val noAdsFeatureView = featuresListCv.findViewById<LinearLayoutCompat>(R.id.no_ads_feature)
        val hintsFeatureView = featuresListCv.findViewById<LinearLayoutCompat>(R.id.hints_feature)
        val fastPenFeatureView = featuresListCv.findViewById<LinearLayoutCompat>(R.id.fastpen_feature)
        val unlockedRcbFeatureView = featuresListCv.findViewById<LinearLayoutCompat>(R.id.unlocked_rcb_feature)
        val unlockedJumboFillFeatureView =
            featuresListCv.findViewById<LinearLayoutCompat>(R.id.unlocked_jumbo_fill_feature)
        val offlineCellInsightsFeatureView =
            featuresListCv.findViewById<LinearLayoutCompat>(R.id.offline_cell_insights_feature)
        val earlyAccessToNewFeatureView =
            featuresListCv.findViewById<LinearLayoutCompat>(R.id.early_access_to_new_features_feature)
        // Only the no-ads, hints and early-access rows are shown.
        fastPenFeatureView.visibility = View.GONE
        // GONE rows keep their views but take no space. Only the rows left visible are passed to
        // bindFeatureItem below.
        unlockedRcbFeatureView.visibility = View.GONE
        unlockedJumboFillFeatureView.visibility = View.GONE
        offlineCellInsightsFeatureView.visibility = View.GONE
        featuresListCv.setCardBackgroundColor(activity.getColor(ThemeSettings.currentTheme.surfaceVariant))
        bindFeatureItem(activity, noAdsFeatureView, "No ads")
        bindFeatureItem(activity, hintsFeatureView, "Unlimited hints")
        bindFeatureItem(activity, earlyAccessToNewFeatureView, "Early access to new features")

        val purchaseButton: MaterialCardView = findViewById(R.id.purchase_plan_btn)
        val purchaseColors = ThemeSettings.currentTheme
        // Only the purchase button passes a corner radius. The trial button keeps whatever default
        // styleButton uses.
        styleButton(
            purchaseButton,
            "PURCHASE PLAN",
            backgroundColor = purchaseColors.primary,
            textColor = purchaseColors.onPrimary,
            cornerRadius = 4.0f,
        )
        purchaseButton.setOnClickListener(
            PremiumClickListener(this, buttonsContainer, progressCircular, activity, 0)
        )

        val trialButton: MaterialCardView = findViewById(R.id.trial_plan_btn)
        val trialColors = ThemeSettings.currentTheme
        styleButton(
            trialButton,
            "1-DAY TRIAL (FREE)",
            backgroundColor = trialColors.primary,
            textColor = trialColors.onPrimary,
        )
        premiumViewModel.isBusyStateView.observe(
            this,
            CallbackObserver(2, VisibilityToggler(trialButton, 0))
        )
        trialButton.setOnClickListener(PaymentClickListener(this, 1))

        val monthlyPlanView = findViewById<MaterialCardView>(R.id.monthly_plan)
        val yearlyPlanView = findViewById<MaterialCardView>(R.id.yearly_plan)
        // The plan names and prices are literal strings set here.
        bindPlanCard(monthlyPlanView, "Monthly", "3 US$")
        bindPlanCard(yearlyPlanView, "Yearly", "30 US$")
        // Must come after bindPlanCard, which resets check_iv to the radio icon. Monthly starts
        // selected; this lasts only until plansStateView delivers a value to
        // PlanSelectionBinder.
        setCheckedStyle(activity, monthlyPlanView)
        setUncheckedStyle(activity, yearlyPlanView)
        monthlyPlanView.setOnClickListener(PaymentClickListener(this, 2))
        yearlyPlanView.setOnClickListener(PaymentClickListener(this, 3))
        premiumViewModel.plansStateView.observe(
            this,
            CallbackObserver(2, PlanCardBinder(this, activity, monthlyPlanView, yearlyPlanView))
        )

        val purchaseResultHandler = PurchaseResultHandler(
            this, buttonsContainer, progressCircular, activity, 0
        )
        premiumViewModel.errorStateView.observe(
            this,
            CallbackObserver(2, purchaseResultHandler)
        )
        // Sent after all observers above are attached.
        premiumViewModel.handleEvent(
            PremiumPlansScreenEvent.RequestPlanData
        )

        // Short UI sound effects; the click sound is played by playClickSound().
        val pool = try {
            // At most two sounds play at once. A further play stops a lower-priority stream or is
            // refused.
            SoundPool.Builder().setMaxStreams(2)
                .setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build()
                )
                .build()
        } catch (e: Exception) {
            e.printStackTrace()
            // If building fails, soundPool stays null and both ids stay -1, so playClickSound
            // plays nothing.
            null
        }
        soundPool = pool
        if (pool != null) {
            // Loading is asynchronous. Playing before it finishes produces no sound rather than an
            // error.
            clickSoundId = pool.load(this, R.raw.ui_click, 1)
            displaySoundId = pool.load(this, R.raw.hint_display, 1)
        }
    }

    fun playClickSound() {
        /**
         * Plays the click sound if the user has sound enabled.
         */
        soundPool?.apply {
            val sound = clickSoundId
            // Comparing with true treats an unset (null) isSoundOn as off. An id of -1 means the
            // sound was never loaded.
            if (ThemeSettings.isSoundOn.value == true && sound != -1) {
                try {
                    // Arguments are left volume, right volume, priority, loop and rate. A loop of
                    // 0 plays once, and a rate of 0.99 is just under normal speed. Any playback
                    // exception is swallowed so a click sound never crashes the screen.
                    play(sound, 0.99f, 0.999f, 1, 0, 0.99f)
                } catch (ignored: Exception) {
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        AppLogger.logLifecycle(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        soundPool?.release()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            AppLogger.logLifecycle(this)
        }
    }

    /**
     * Draws a filled-circle check icon in the theme primary color on the given card.
     *
     * Used on the selected [plan] card.
     *
     * @param context used for resource lookup and color resolution.
     * @param plan the [MaterialCardView] rendered in the selected (checked) state.
     */
    // PlanCardBinder's names of setCheckedStyle and setUncheckedStyle.
    fun selectPlanCard(context: Context, plan: MaterialCardView) = setCheckedStyle(context, plan)

    fun deselectPlanCard(context: Context, plan: MaterialCardView) = setUncheckedStyle(context, plan)

    fun setCheckedStyle(context: Context, plan: MaterialCardView) {
        // The checked and unchecked styles each set stroke colour, icon and tint. Switching in
        // either direction therefore fully overwrites the previous look.
        plan.strokeColor = context.getColor(ThemeSettings.currentTheme.primary)
        val checkIv = plan.findViewById<ImageView>(R.id.check_iv)
        checkIv.setImageDrawable(
            ContextCompat.getDrawable(context, R.drawable.ic_checked_circle)
        )
        checkIv.imageTintList = ColorStateList.valueOf(
            context.getColor(ThemeSettings.currentTheme.primary)
        )
    }

    /**
     * Draws a plain radio-button outline, tinted with the surface-variant color, on the given card.
     *
     * Used on the unselected [plan] card.
     *
     * @param context used for resource lookup and color resolution.
     * @param plan the [MaterialCardView] rendered in the unselected state.
     */
    fun setUncheckedStyle(context: Context, plan: MaterialCardView) {
        plan.strokeColor = context.getColor(ThemeSettings.currentTheme.surfaceVariant)
        val checkIv = plan.findViewById<ImageView>(R.id.check_iv)
        checkIv.setImageDrawable(
            ContextCompat.getDrawable(context, R.drawable.radio_button)
        )
        checkIv.imageTintList = ColorStateList.valueOf(
            context.getColor(ThemeSettings.currentTheme.surfaceVariant)
        )
    }


    /**
     * Colours a plan card, fills in its labels and shows the radio-button icon.
     *
     * Both the monthly and yearly cards share this layout, so the per-card differences are passed as
     * arguments.
     *
     * @param card the plan [MaterialCardView] to style.
     * @param planLabel the text of the plan-name label (e.g. "Monthly").
     * @param priceLabel the price shown on screen (e.g. "3 US$").
     */
    fun bindPlanCard(
        card: MaterialCardView,
        planLabel: String,
        priceLabel: String,
    ) {
        val planTv = card.findViewById<MaterialTextView>(R.id.plan_title_tv)
        val priceTv = card.findViewById<MaterialTextView>(R.id.plan_price_tv)
        val checkIv = card.findViewById<ImageView>(R.id.check_iv)

        // Sets the radio icon but no stroke or icon tint; those come only from setCheckedStyle or
        // setUncheckedStyle.
        card.setCardBackgroundColor(card.context.getColor(ThemeSettings.currentTheme.background))
        planTv.text = planLabel
        priceTv.text = priceLabel
        planTv.apply {
            setBackgroundColor(card.context.getColor(ThemeSettings.currentTheme.surfaceVariant))
        }
        checkIv.setImageDrawable(
            ContextCompat.getDrawable(card.context, R.drawable.radio_button)
        )
        planTv.apply {
            setTextColor(card.context.getColor(ThemeSettings.currentTheme.onBackground))
        }
        priceTv.apply {
            setTextColor(card.context.getColor(ThemeSettings.currentTheme.onSurface))
        }
    }
    /**
     * Fills in one feature row: sets its icon tint and label text.
     *
     * Every row shares the same layout (an icon on the left, a text label), so this works for any
     * perk item.
     *
     * @param context used for resource lookup and color resolution.
     * @param itemView the feature [LinearLayoutCompat] row (one of the included `*_feature` layouts).
     * @param label the feature text to display.
     */
    fun bindFeatureItem(
        context: Context,
        itemView: LinearLayoutCompat,
        label: String,
    ) {
        val itemIcon = itemView.findViewById<ImageView>(R.id.item_icon)
        val itemLabel = itemView.findViewById<MaterialTextView>(R.id.item_tv)

        // The tint is applied to whatever icon the row's layout already holds; only the colour and
        // label change here.
        itemIcon.imageTintList = ColorStateList.valueOf(
            context.getColor(ThemeSettings.currentTheme.primary)
        )
        itemLabel.setTextColor(context.getColor(ThemeSettings.currentTheme.onBackground))
        itemLabel.text = label
    }
}
