/*
 * Handles observed values for the premium purchase flow and the settings option cards, with
 * behaviour fixed by the mode passed at construction. The four generic fields hold different
 * objects per mode, and every branch casts them back to the types it needs. invoke either restyles
 * cards directly or passes a PaymentEvent to handleEvent. handleEvent switches between a content
 * layout and a progress indicator, marks pending purchases on the view model, plays a success
 * sound and shows a result dialog. The action given to each dialog carries a code that records
 * which event and result produced it.
 */
package app.pelrevel

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import app.goal.HomeEventEmitter
import app.goal.PremiumPlansFragment
import app.main.Failure
import app.main.Progress
import app.main.Success
import app.main.ThemeSettings
import app.payment.ObserverWrapper
import app.payment.PaymentEvent
import app.payment.PaymentPending
import app.payment.PaymentSucceeded
import plans.MonthlyPlanInfo
import plans.PlanInfo
import app.settings.AlternateSettingValue
import app.settings.BoardFontMedium
import app.settings.BoardFontSize
import app.settings.BoardFontSmall
import app.ui.showMessageDialog
import com.fourshape.numbermatch.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.valdaza.PaymentActivity
import com.valdaza.SettingsActivity
import kotlin.jvm.internal.Lambda

// Mode 0: purchase events of PaymentActivity, mode 1: settings option cards,
// mode 2: plan card selection in PremiumPlansFragment, other modes: purchase events of PremiumPlansFragment.
class PurchaseResultHandler private constructor(

    private val mode: Int,
    private val host: Any,
    private val target: Any,
    private val firstView: ViewGroup,
    private val secondView: View

) : Lambda<Any>(1), Function1<Any?, Any> {

    /**
     * Used for the purchase-event modes. Here context becomes target, content becomes firstView
     * and progressBar becomes secondView, which is the layout handleEvent casts back to.
     */
    constructor(
        host: Any,
        content: LinearLayoutCompat,
        progressBar: CircularProgressIndicator,
        context: Context,
        mode: Int
    ) : this(mode, host, context, content, progressBar)

    /**
     * Used for the card modes, with the two cards stored as firstView and secondView. Both
     * constructors just forward mode, so the caller's view types choose the overload, not the
     * mode.
     */
    constructor(
        host: Any,
        target: Any,
        firstCard: MaterialCardView,
        secondCard: MaterialCardView,
        mode: Int
    ) : this(mode, host, target, firstCard, secondCard)

    override fun invoke(p1: Any?): Any {
        when (mode) {
            // Modes 0 and every mode other than 1 and 2 go through handleEvent, which itself
            // splits on mode == 0. A null event is accepted and ignored there.
            0 -> handleEvent(p1 as PaymentEvent?)

            1 -> {
                // The cast is non-null, so a null option makes it throw before any card is
                // restyled.
                val option = p1 as BoardFontSize
                val activity = host as SettingsActivity
                val view = target as MaterialCardView
                val lightOption = BoardFontSmall
                // All three cards get the same selected option, so each can decide its own
                // selected state. target is the small card, firstView the medium card, secondView
                // the large card.
                SettingsActivity.updateSizeOptionStyle(activity, view, lightOption, option)
                // Each card is paired with its own option value, and updateSizeOptionStyle
                // compares it against the selected option.
                SettingsActivity.updateSizeOptionStyle(activity, firstView as MaterialCardView, BoardFontMedium, option)
                SettingsActivity.updateSizeOptionStyle(activity, secondView as MaterialCardView, AlternateSettingValue, option)
            }

            2 -> {
                // A null plan is ignored. Any plan other than MonthlyPlanInfo selects the yearly card.
                val plan = p1 as PlanInfo?
                if (plan != null) {
                    // The casts happen only after the null check, so a null plan never touches
                    // host or the views.
                    val fragment = host as PremiumPlansFragment
                    val context = target as Context
                    val monthlyPlanView = firstView as MaterialCardView
                    val yearlyPlanView = secondView as MaterialCardView
                    if (plan is MonthlyPlanInfo) {
                        fragment.selectPlanCard(context, monthlyPlanView)
                        fragment.deselectPlanCard(context, yearlyPlanView)
                    } else {
                        fragment.selectPlanCard(context, yearlyPlanView)
                        fragment.deselectPlanCard(context, monthlyPlanView)
                    }
                }
            }

            else -> handleEvent(p1 as PaymentEvent?)
        }
        // Unit is returned in every mode, whatever branch ran.
        return Unit
    }

    /**
     * Public, so it can also be called directly, bypassing invoke. Mode 0 expects host and target
     * to be the PaymentActivity; every other mode expects a PremiumPlansFragment and a Context. A
     * null event does nothing in either branch.
     */
    fun handleEvent(event: PaymentEvent?) {
        // Used whenever a Failure carries something other than a String.
        val messageTxt = "Unknown error has occurred. Any amount deducted will be refunded. Try again later."
        if (mode == 0) {
            if (event != null) {
                val activity = host as PaymentActivity
                val content = firstView as LinearLayoutCompat
                val progressBar = secondView as CircularProgressIndicator
                val context = target as PaymentActivity
                when (event) {
                    is PaymentPending -> {
                        // A pending purchase sets the view model flag and shows content again with
                        // the spinner hidden, the same view state that Success and Failure end in.
                        activity.premiumViewModel.purchasePending = true

                        if (content.visibility != View.VISIBLE) {
                            content.visibility = View.VISIBLE
                        }
                        if (progressBar.visibility == View.VISIBLE) {
                            progressBar.visibility = View.GONE
                        }
                    }

                    is PaymentSucceeded -> {
                        // Progress hides the content and shows the spinner. Success and Failure
                        // reverse that and open a dialog. Any other response leaves the views
                        // untouched.
                        when (val response = event.response) {
                            is Progress -> {
                                if (content.visibility == View.VISIBLE) {
                                    content.visibility = View.GONE
                                }
                                if (progressBar.visibility != View.VISIBLE) {
                                    progressBar.visibility = View.VISIBLE
                                }
                            }

                            is Success -> {
                                if (content.visibility != View.VISIBLE) {
                                    content.visibility = View.VISIBLE
                                }
                                if (progressBar.visibility == View.VISIBLE) {
                                    progressBar.visibility = View.GONE
                                }
                                // The dialog action gets code 0. PaymentActionHandler only sends
                                // ResultDismissed for this code; it restores purchases first only
                                // for code 2.
                                showMessageDialog(
                                    context = context,
                                    title = "Purchase Successful",
                                    message = "Congratulations. Your selected plan is activated.",
                                    iconRes = R.drawable.ic_checked_circle,
                                    colorRes = ThemeSettings.palette.accent,
                                    actionFunction = PaymentActionHandler(activity, 0)
                                )
                            }

                            is Failure -> {
                                if (content.visibility != View.VISIBLE) {
                                    content.visibility = View.VISIBLE
                                }
                                if (progressBar.visibility == View.VISIBLE) {
                                    progressBar.visibility = View.GONE
                                }
                                val failureValue = response.value
                                // Failure("Card declined") shows that exact text, while a Failure
                                // holding an exception or a number shows messageTxt.
                                val message = if (failureValue is String) {
                                    failureValue
                                } else {
                                    messageTxt
                                }

                                // Code 1 also only sends ResultDismissed when the dialog action
                                // runs.
                                showMessageDialog(
                                    context = context,
                                    title = "Purchase Failed",
                                    message = message,
                                    iconRes = R.drawable.ic_error,
                                    colorRes = ThemeSettings.palette.error,
                                    actionFunction = PaymentActionHandler(activity, 1)
                                )
                            }

                            else -> {}
                        }
                    }

                    is ObserverWrapper -> {
                        // ObserverWrapper handles Progress and Failure the same way as
                        // PaymentSucceeded. Its Success case differs: it plays displaySoundId and
                        // leaves content and spinner visibility as they are before the dialog
                        // opens.
                        when (val response = event.response) {
                            is Progress -> {
                                if (content.visibility == View.VISIBLE) {
                                    content.visibility = View.GONE
                                }
                                if (progressBar.visibility != View.VISIBLE) {
                                    progressBar.visibility = View.VISIBLE
                                }
                            }

                            is Success -> {
                                val mp = activity.soundPool
                                if (mp != null) {
                                    val id = activity.displaySoundId
                                    // A null soundEnabled value counts as off and an id of -1
                                    // skips play. Exceptions from play are swallowed, so the
                                    // dialog below still shows.
                                    if (ThemeSettings.soundEnabled.value == true && id != -1) {
                                        try {
                                            mp.play(id, 0.99f, 0.999f, 1, 0, 0.99f)
                                        } catch (e: Exception) {
                                        }
                                    }
                                }
                                // Code 2 makes PaymentActionHandler call restorePurchases before
                                // it sends ResultDismissed.
                                showMessageDialog(
                                    context = context,
                                    title = "Purchase Successful",
                                    message = "Congratulations. Your selected plan is activated.",
                                    iconRes = R.drawable.ic_checked_circle,
                                    colorRes = ThemeSettings.palette.accent,
                                    actionFunction = PaymentActionHandler(activity, 2)
                                )
                            }

                            is Failure -> {
                                if (content.visibility != View.VISIBLE) {
                                    content.visibility = View.VISIBLE
                                }
                                if (progressBar.visibility == View.VISIBLE) {
                                    progressBar.visibility = View.GONE
                                }
                                val failureValue = response.value
                                val message = if (failureValue is String) {
                                    failureValue
                                } else {
                                    messageTxt
                                }

                                // Code 3 only sends ResultDismissed.
                                showMessageDialog(
                                    context = context,
                                    title = "Purchase Failed",
                                    message = message,
                                    iconRes = R.drawable.ic_error,
                                    colorRes = ThemeSettings.palette.error,
                                    actionFunction = PaymentActionHandler(activity, 3)
                                )
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }
        } else {
            // Every mode other than 0 reaches this branch, including 1 and 2 if handleEvent is
            // called directly. host must then be a PremiumPlansFragment and target a Context, or
            // the casts throw.
            if (event != null) {
                val fragment = host as PremiumPlansFragment
                val content = firstView as LinearLayoutCompat
                val progressBar = secondView as CircularProgressIndicator
                val context = target as Context
                when (event) {
                    is PaymentPending -> {
                        // The same pending flag as in the activity branch, reached through the
                        // fragment's view model.
                        fragment.getViewModel().purchasePending = true

                        if (content.visibility != View.VISIBLE) {
                            content.visibility = View.VISIBLE
                        }
                        if (progressBar.visibility == View.VISIBLE) {
                            progressBar.visibility = View.GONE
                        }
                    }

                    is PaymentSucceeded -> {
                        // The Progress, Success and Failure handling matches the activity branch.
                        // Only the dialog action changes, to HomeEventEmitter.
                        when (val response = event.response) {
                            is Progress -> {
                                if (content.visibility == View.VISIBLE) {
                                    content.visibility = View.GONE
                                }
                                if (progressBar.visibility != View.VISIBLE) {
                                    progressBar.visibility = View.VISIBLE
                                }
                            }

                            is Success -> {
                                if (content.visibility != View.VISIBLE) {
                                    content.visibility = View.VISIBLE
                                }
                                if (progressBar.visibility == View.VISIBLE) {
                                    progressBar.visibility = View.GONE
                                }
                                // HomeEventEmitter gets codes 0 to 3 in the same pattern as
                                // PaymentActionHandler above: 0 and 1 for PaymentSucceeded success
                                // and failure, 2 and 3 for ObserverWrapper.
                                showMessageDialog(
                                    context = context,
                                    title = "Purchase Successful",
                                    message = "Congratulations. Your selected plan is activated.",
                                    iconRes = R.drawable.ic_checked_circle,
                                    colorRes = ThemeSettings.palette.accent,
                                    actionFunction = HomeEventEmitter(fragment, 0)
                                )
                            }

                            is Failure -> {
                                if (content.visibility != View.VISIBLE) {
                                    content.visibility = View.VISIBLE
                                }
                                if (progressBar.visibility == View.VISIBLE) {
                                    progressBar.visibility = View.GONE
                                }
                                // Non-String failure values fall back to messageTxt, as in the
                                // activity branch.
                                val failureValue = response.value
                                val message = if (failureValue is String) {
                                    failureValue
                                } else {
                                    messageTxt
                                }

                                showMessageDialog(
                                    context = context,
                                    title = "Purchase Failed",
                                    message = message,
                                    iconRes = R.drawable.ic_error,
                                    colorRes = ThemeSettings.palette.error,
                                    actionFunction = HomeEventEmitter(fragment, 1)
                                )
                            }

                            else -> {}
                        }
                    }

                    is ObserverWrapper -> {
                        when (val response = event.response) {
                            is Progress -> {
                                if (content.visibility == View.VISIBLE) {
                                    content.visibility = View.GONE
                                }
                                if (progressBar.visibility != View.VISIBLE) {
                                    progressBar.visibility = View.VISIBLE
                                }
                            }

                            is Success -> {
                                // Uses the fragment's own soundPool and soundId under the same
                                // guard, so a missing pool or an id of -1 skips the sound without
                                // blocking the dialog.
                                val mp = fragment.soundPool
                                if (mp != null) {
                                    val id = fragment.soundId
                                    if (ThemeSettings.soundEnabled.value == true && id != -1) {
                                        try {
                                            mp.play(id, 0.99f, 0.999f, 1, 0, 0.99f)
                                        } catch (e: Exception) {
                                        }
                                    }
                                }
                                showMessageDialog(
                                    context = context,
                                    title = "Purchase Successful",
                                    message = "Congratulations. Your selected plan is activated.",
                                    iconRes = R.drawable.ic_checked_circle,
                                    colorRes = ThemeSettings.palette.accent,
                                    actionFunction = HomeEventEmitter(fragment, 2)
                                )
                            }

                            is Failure -> {
                                if (content.visibility != View.VISIBLE) {
                                    content.visibility = View.VISIBLE
                                }
                                if (progressBar.visibility == View.VISIBLE) {
                                    progressBar.visibility = View.GONE
                                }
                                val failureValue = response.value
                                val message = if (failureValue is String) {
                                    failureValue
                                } else {
                                    messageTxt
                                }

                                // Code 3 marks an ObserverWrapper failure coming from the
                                // fragment.
                                showMessageDialog(
                                    context = context,
                                    title = "Purchase Failed",
                                    message = message,
                                    iconRes = R.drawable.ic_error,
                                    colorRes = ThemeSettings.palette.error,
                                    actionFunction = HomeEventEmitter(fragment, 3)
                                )
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}
