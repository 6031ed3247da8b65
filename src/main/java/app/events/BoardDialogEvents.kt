package app.events

/** The cards and dialogs the board screen shows for a game event (BoardCallback.onBoardEvent). */
object BoardEventNoInternet : BoardEvent()

object BoardEventAdLoadFailed : BoardEvent()

object BoardEventRateApp : BoardEvent()

object BoardEventHint : BoardEvent()

object BoardEventHideDialog : BoardEvent()

object BoardEventDelayed : BoardEvent()

object BoardEventFeatureCredit : BoardEvent()

object BoardEventCreditReceived : BoardEvent()

object BoardEventAdConsent : BoardEvent()

/** The board screen's dialog answers (ads, payment, rating), sent to the view model. */
object BoardEventConfirm : base.BoardEvent()

object BoardEventContinue : base.BoardEvent()

object BoardEventRetryPayment : base.BoardEvent()

/** Sent when a board card is closed; the view model answers with BoardEventHideDialog. */
object BoardEventShowPaymentPlans : base.BoardEvent()
