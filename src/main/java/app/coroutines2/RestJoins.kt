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
 * BoardStartJob2), joined to what they name. A body nobody has identified is left as TODO: nothing
 * in the app runs those wrappers.
 */

/** The plans screen's load request (RequestPlanData): the stored plan is read again. */
internal fun loadPremiumPlans(viewModel: PremiumPlansViewModel) =
    viewModel.handleEvent(PremiumPlansScreenEvent.RequestPlanData)

/** Body not identified; PremiumDispatchCoroutine, its only caller, is not run by the app. */
internal fun PremiumPlansViewModel.premiumPlansTask(): Unit = TODO("premiumPlansTask: body not identified")

/** Body not identified; PremiumPlansCoroutine, its only caller, is not run by the app. */
@Suppress("UNUSED_PARAMETER")
internal class PlansLoadCoroutine(private val viewModel: PremiumPlansViewModel, billingResult: PlanResult) {
    fun run(): Unit = TODO("PlansLoadCoroutine: body not identified")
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

/** Body not identified; BoardTimerLoopCoroutine, its only caller, is not run by the app. */
internal fun BoardActivityViewModel.restartHintLoop(): Unit = TODO("restartHintLoop: body not identified")

/** Body not identified; boardStartJob2, its only caller, is not run by the app. */
internal fun BoardActivityViewModel.continuationFour(): Unit = TODO("continuationFour: body not identified")
