package app.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/* Coroutine launch and cancel under the names UiActionHandler calls (see AppLogger.launch). */

fun LaunchedEffectImpl(scope: CoroutineScope, context: CoroutineContext?, block: Function<*>, mask: Int): Job =
    AppLogger.launch(scope, context, block, mask)

fun cancelJob(job: Job) = job.cancel()

/** The interstitial ad type the board has already preloaded (UiActionHandler kind 4). */
typealias RewardedFailAction = Checks
