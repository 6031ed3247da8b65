/*
 * Builds the premium-plans screen and wires it to an activity-scoped PremiumPlansViewModel.
 * onCreateView inflates the layout and colors the toolbar, progress indicator, feature rows and
 * plan cards from ThemeSettings.currentTheme. It then attaches click listeners and LiveData
 * observers tied to viewLifecycleOwner for the purchase-result, busy, plans and error streams, and
 * only after that sends RequestPlanData. A SoundPool built on each view creation loads the click
 * and hint sounds; playClickSound uses the click sound, and soundId exposes the hint sound's id.
 */
package app.goal

import android.content.Context
import android.content.res.ColorStateList
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.fourshape.numbermatch.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.valdaza.ui.feature.viewmodels.PremiumPlansViewModel
import app.pelrevel.CallbackObserver
import app.pelrevel.PremiumClickListener
import app.pelrevel.PurchaseResultHandler
import app.pelrevel.VisibilityToggler
import app.main.ThemeSettings
import androidx.appcompat.content.res.AppCompatResources
import events.PremiumPlansScreenEvent
import widgets.styleAsButton
import java.lang.ref.WeakReference

class PremiumPlansFragment : Fragment() {
    /**
     * Set in onCreateView and returned from it; nothing here clears it, so it keeps the most
     * recently inflated view.
     */
    var rootView: View? = null
    /**
     * activityViewModels scopes the view model to the host activity, so other fragments of that
     * activity share the instance, and its state outlives this fragment's view.
     */
    private val viewModelDelegate by activityViewModels<PremiumPlansViewModel>()

    /**
     * Null until onCreateView builds a pool, and null again if building it throws.
     */
    var soundPool: SoundPool? = null
    /**
     * -1 means no sound was loaded; playClickSound checks for it before playing.
     */
    var clickSoundId = -1
    var hintSoundId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The delegate is resolved on first access, which needs the fragment to be attached to an
     * activity.
     */
    fun getViewModel(): PremiumPlansViewModel {
        return viewModelDelegate
    }

    /**
     * Returns silently when there is no pool, when soundCollector is not true (null counts as off)
     * or when no click sound was loaded. The arguments give near-full left and right volume,
     * priority 1, loop count ZERO so the sound plays once, and rate 0.99. Any exception from play
     * is caught, so a failed sound never interrupts the click.
     */
    fun playClickSound() {
        val sp = soundPool ?: return
        val soundId = clickSoundId
        if (ThemeSettings.soundCollector.value == true && soundId != -1) {
            try {
                sp.play(soundId, 0.99f, 0.999f, 1, ZERO, 0.99f)
            } catch (_: Exception) {
            }
        }
    }

    override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_premium_plans, container, false)
        val mainView = rootView
        if (mainView != null) {
            val context = WeakReference(mainView.context).get() ?: mainView.context
            val toolbar = mainView.findViewById<MaterialToolbar>(R.id.mtrl_toolbar)
            toolbar.setBackgroundTintList(ColorStateList.valueOf(context.getColor(ThemeSettings.currentTheme.surface)));
            toolbar.setTitleTextColor(context.getColor(ThemeSettings.currentTheme.onSurface));

            val progressIndicator = mainView.findViewById<CircularProgressIndicator>(R.id.progress_circular)
            val availableStateCv = mainView.findViewById<MaterialCardView>(R.id.no_plan_active_cv)
            val activePlanCv = mainView.findViewById<MaterialCardView>(R.id.active_plan_cv)
            progressIndicator.setTrackColor(context.getColor(ThemeSettings.currentTheme.surfaceVariant));
            progressIndicator.setIndicatorColor(context.getColor(ThemeSettings.currentTheme.primary));

            val bottomButtonsContainer = mainView.findViewById<LinearLayoutCompat>(R.id.btn_container)
            // GoalScreenHandler receives both the no-plan card and the active-plan card, so
            // purchase results can switch between them; viewLifecycleOwner removes the observer
            // when this view is destroyed.
            getViewModel().purchaseResultStateView.observe(viewLifecycleOwner, CallbackObserver(7, GoalScreenHandler(
                        availableStateCv,
                        activePlanCv,
                        context, mainView, this
                    )
                )
            )

            val featuresCv = mainView.findViewById<MaterialCardView>(R.id.features_list_cv)
            val noAdsFeatureView = featuresCv.findViewById<LinearLayoutCompat>(R.id.no_ads_feature)
            val hintsFeatureView = featuresCv.findViewById<LinearLayoutCompat>(R.id.hints_feature)
            val fp = featuresCv.findViewById<LinearLayoutCompat>(R.id.fastpen_feature)
            val rcb = featuresCv.findViewById<LinearLayoutCompat>(R.id.unlocked_rcb_feature)
            val jfill = featuresCv.findViewById<LinearLayoutCompat>(R.id.unlocked_jumbo_fill_feature)
            val cellIns = featuresCv.findViewById<LinearLayoutCompat>(R.id.offline_cell_insights_feature)
            val earlyAccessToNewFeatureView = featuresCv.findViewById<LinearLayoutCompat>(R.id.early_access_to_new_features_feature)

            // These four rows stay hidden; only the three rows bound below get text and colors.
            fp.visibility = View.GONE
            rcb.visibility = View.GONE
            jfill.visibility = View.GONE
            cellIns.visibility = View.GONE

            featuresCv.setCardBackgroundColor(context.getColor(ThemeSettings.currentTheme.surfaceVariant))

            bindFeatureRow(
                context,
                noAdsFeatureView,
                "No ads"
            )
            bindFeatureRow(
                context,
                hintsFeatureView,
                "Unlimited hints"
            )

            bindFeatureRow(context, earlyAccessToNewFeatureView, "Early access to new features")

            // The cast throws ClassCastException if the view with this id is not a
            // MaterialCardView.
            val purchasePlanButton = mainView.findViewById<View>(R.id.purchase_plan_btn) as MaterialCardView
            val theme = ThemeSettings.currentTheme
            purchasePlanButton.styleAsButton(
                "PURCHASE PLAN",
                backgroundColorRes = theme.primary,
                textColorRes = theme.onPrimary,
                cornerRadius = 4.0f
            )

            // The listener gets the same button container and progress indicator that the error
            // handler below receives, so both can act on that pair of views.
            purchasePlanButton.setOnClickListener(
                PremiumClickListener(
                    this,
                    bottomButtonsContainer,
                    progressIndicator,
                    context,
                    1
                )
            )

            val trialPlanButton = mainView.findViewById<View>(R.id.trial_plan_btn) as MaterialCardView
            val trialTheme = ThemeSettings.currentTheme
            trialPlanButton.styleAsButton(
                "1-DAY TRIAL (FREE)",
                backgroundColorRes = trialTheme.primary,
                textColorRes = trialTheme.onPrimary
            )

            // Busy-state changes go to a VisibilityToggler that holds the trial button.
            getViewModel().isBusyStateView.observe(
                viewLifecycleOwner, CallbackObserver(7, VisibilityToggler(
                    trialPlanButton,
                    2
                ))
            )

            // The integer tells the three sources apart: 0 for the trial button, 1 for the monthly
            // card, 2 for the yearly card.
            trialPlanButton.setOnClickListener(ActionClickListener(this, 0))

            val monthlyPlanView = mainView.findViewById<MaterialCardView>(R.id.monthly_plan)
            val yearlyPlanView = mainView.findViewById<MaterialCardView>(R.id.yearly_plan)

            bindPlanCard(
                monthlyPlanView,
                "Monthly",
                "3 US$"
            )

            bindPlanCard(
                yearlyPlanView,
                "Yearly",
                "30 US$"
            )

            // Styling must follow bindPlanCard, because that call resets each check icon to
            // radio_button; the screen then opens with monthly selected and yearly not.
            applyCheckedStyle(context, monthlyPlanView)
            applyUncheckedStyle(context, yearlyPlanView)

            monthlyPlanView.setOnClickListener(ActionClickListener(this, 1))
            yearlyPlanView.setOnClickListener(ActionClickListener(this, 2))

            // Plan data is handled with both plan cards, so the handler can restyle either of
            // them.
            getViewModel().plansStateView.observe(viewLifecycleOwner, CallbackObserver(
                7, PurchaseResultHandler(
                    this,
                    context, monthlyPlanView, yearlyPlanView, 2
                )
            )
            )

            getViewModel().errorStateView.observe(viewLifecycleOwner, CallbackObserver(
                7, PurchaseResultHandler(this,
                bottomButtonsContainer,
                progressIndicator,
                context, 3
            )))

            // Sent after every observer is registered, so the handlers are already in place when
            // the view model responds.
            getViewModel().handleEvent(PremiumPlansScreenEvent.RequestPlanData)

            // Initialize SoundPool for button clicks and hint sounds
            try {
                val attrs = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
                // onCreateView runs again when the view is recreated, and the fragment keeps its
                // old pool, so that pool is released before being replaced.
                soundPool?.release()
                soundPool = SoundPool.Builder().setMaxStreams(2).setAudioAttributes(attrs).build()
            } catch (e: Exception) {
                // On failure the pool becomes null and the sound ids keep their previous values;
                // playClickSound returns early because the pool is null.
                e.printStackTrace()
                soundPool = null
            }
            // SoundPool.load works asynchronously and returns the id at once, so playing right
            // after loading may be silent until the sample is ready.
            soundPool?.let { sp ->
                clickSoundId = sp.load(mainView.context, R.raw.ui_click, 1)
                hintSoundId = sp.load(mainView.context, R.raw.hint_display, 1)
            }
        }

    return rootView
}

/**
 * Passed to SoundPool.play as the loop count.
 */
companion object {
    const val ZERO = 0
}

// PurchaseResultHandler's names of applyCheckedStyle, applyUncheckedStyle and hintSoundId.
fun selectPlanCard(context: Context, planView: MaterialCardView) = applyCheckedStyle(context, planView)

fun deselectPlanCard(context: Context, planView: MaterialCardView) = applyUncheckedStyle(context, planView)

/**
 * Reads hintSoundId on each access, so it reflects the latest load, or -1 if nothing was loaded.
 */
val soundId: Int
    get() = hintSoundId

/**
 * Sets the title and price texts and their colors, and always resets the check icon to
 * radio_button with no new tint, so selection styling has to be applied after this call.
 */
fun bindPlanCard(
    planView: MaterialCardView,
    title: String,
    price: String
){
    val planTitle = planView.findViewById<MaterialTextView>(R.id.plan_title_tv)
    val monthlyPrice = planView.findViewById<MaterialTextView>(R.id.plan_price_tv)
    val checkView = planView.findViewById<ImageView>(R.id.check_iv)

    planView.setCardBackgroundColor(planView.context.getColor(ThemeSettings.currentTheme.background));

    planTitle.text = title
    monthlyPrice.text = price
    planTitle.setBackgroundColor(planView.context.getColor(ThemeSettings.currentTheme.surfaceVariant));

    checkView.setImageDrawable(AppCompatResources.getDrawable(planView.context, (R.drawable.radio_button)))

    planTitle.setTextColor(planView.context.getColor(ThemeSettings.currentTheme.onBackground));
    monthlyPrice.setTextColor(planView.context.getColor(ThemeSettings.currentTheme.onSurface));

}

/**
 * Shows a card as unselected: stroke and icon tint use surfaceVariant. Neither style function
 * touches the other card, so callers must restyle both cards to keep exactly one of them selected.
 */
fun applyUncheckedStyle(context: Context, planView: MaterialCardView) {

    planView.strokeColor=context.getColor(ThemeSettings.currentTheme.surfaceVariant)

    val checkView = planView.findViewById<ImageView>(R.id.check_iv)

    checkView.setImageDrawable(AppCompatResources.getDrawable(context, (R.drawable.radio_button)))
    checkView.setImageTintList(
        ColorStateList.valueOf(
            context.getColor(ThemeSettings.currentTheme.surfaceVariant)
        )
    )

}

/**
 * Shows a card as selected: the icon becomes ic_checked_circle, and both the stroke and the icon
 * tint use primary.
 */
fun applyCheckedStyle(context: Context, planView: MaterialCardView) {
    planView.strokeColor=context.getColor(ThemeSettings.currentTheme.primary)

    val checkView = planView.findViewById<ImageView>(R.id.check_iv)

    checkView.setImageDrawable(AppCompatResources.getDrawable(context, (R.drawable.ic_checked_circle)))
    checkView.setImageTintList(ColorStateList.valueOf(context.getColor(ThemeSettings.currentTheme.primary)))
}

/**
 * Expects the row to contain item_icon and item_tv; if either is missing, the lookup returns null
 * and the first access throws.
 */
fun bindFeatureRow(
    context: Context,
    rowView: LinearLayoutCompat,
    text: String
){
    val rowImageView = rowView.findViewById<ImageView>(R.id.item_icon)
    val rowTextView = rowView.findViewById<MaterialTextView>(R.id.item_tv)

    rowImageView.imageTintList = ColorStateList.valueOf(context.getColor(ThemeSettings.currentTheme.primary));
    rowTextView.setTextColor(context.getColor(ThemeSettings.currentTheme.onBackground));

    rowTextView.text = text

}

override fun onResume() {
    super.onResume()
}

}
