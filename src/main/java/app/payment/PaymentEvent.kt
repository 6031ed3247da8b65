package app.payment

import com.valdaza.ui.feature.utils.TaskResponse

/** What the purchase flow posts to PremiumPlansViewModel.errorState for PurchaseResultHandler. */
sealed class PaymentEvent

/** No result to show: the plans are shown, no spinner, no dialog. */
object PaymentPending : PaymentEvent()

/** A purchase step's outcome: Progress, Success or Failure (shown in a dialog). */
class PaymentSucceeded(val response: TaskResponse) : PaymentEvent()

/** The same outcomes from the consume and trial steps; its Success also plays the display sound. */
class ObserverWrapper(val response: TaskResponse) : PaymentEvent()
