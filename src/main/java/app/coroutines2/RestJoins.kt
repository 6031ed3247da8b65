package app.coroutines2

import animation.FrameAnimation
import app.billing.PlanResult
import app.main.AppLogger
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel
import com.valdaza.ui.feature.viewmodels.GoalScreenViewModel
import com.valdaza.ui.feature.viewmodels.PremiumPlansViewModel
import events.PremiumPlansScreenEvent
import kotlin.coroutines.EmptyCoroutineContext

/*
 * Names the premium, goal and board wrappers call (PremiumPlansLoadCoroutine, PremiumDispatchCoroutine,
 * PremiumPlansCoroutine, GoalScreenDelayedLaunch, PlaySoundCoroutine, BoardTimerLoopCoroutine,
 * BoardStartJob2), joined to what they name. Nothing in the app runs PremiumDispatchCoroutine,
 * PremiumPlansCoroutine or boardStartJob2; boardLoadCoroutine runs BoardTimerLoopCoroutine.
 */

/** The plans screen's load request (RequestPlanData): the stored plan is read again. */
internal fun loadPremiumPlans(viewModel: PremiumPlansViewModel) =
    viewModel.handleEvent(PremiumPlansScreenEvent.RequestPlanData)

/** The plans screen's restore (PremiumDispatchCoroutine runs it on Main): the stored plan is read again. */
internal fun PremiumPlansViewModel.premiumPlansTask() = restorePurchases()

/** A billing result handed on (PremiumPlansCoroutine runs it on Main): its message goes to the plans screen's error state. */
internal class PlansLoadCoroutine(private val viewModel: PremiumPlansViewModel, private val billingResult: PlanResult) {
    fun run() = PremiumPlansViewModel.reportBillingError(viewModel, billingResult)
}

/**
 * The GoalScreenCollector body as a call: both goal loads run as children of the caller's
 * coroutine, which waits for them.
 */
internal suspend fun goalScreenCollector(viewModel: GoalScreenViewModel, onPrepareSet: () -> Unit, onMatrixReady: (Nothing) -> Unit) {
    AppLogger.withContext(EmptyCoroutineContext, GoalScreenCollector(viewModel, null, onPrepareSet, onMatrixReady))
}

/** The hint itself, once PlaySoundCoroutine has let it through (a paid plan or hints left). */
internal suspend fun playSoundHelper(viewModel: BoardActivityViewModel) = boardLayoutJob(viewModel)

/** BoardTimerLoopCoroutine's name of FrameAnimation.step. */
internal fun FrameAnimation.hasPending(): Boolean = step()

/** BoardTimerLoopCoroutine's DelayHelper: the app's DelayHelper with kotlinx.coroutines' delay. */
internal typealias DelayHelper = app.time.DelayHelper

internal suspend fun app.time.DelayHelper.delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

/** Once the board's cells are shown (BoardTimerLoopCoroutine): the game's clock starts again. */
internal fun BoardActivityViewModel.restartHintLoop() = startTimer()

/** The match check (boardStartJob2 runs it on Default): an empty board goes on to the next board or wins. */
internal suspend fun BoardActivityViewModel.continuationFour() = boardAchievementCheckTask()
