package app.coroutines2

import android.app.Activity
import com.valdaza.ui.feature.viewmodels.PremiumPlansViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

suspend fun premiumPlansLaunch(viewModel: PremiumPlansViewModel, activity: Activity) {
    // Runs launchBillingFlow on the IO dispatcher and suspends until it returns.
    withContext(Dispatchers.IO) { launchBillingFlow(viewModel, activity) }
}

/**
 * Coroutine body BillingResultHandler launches once billing is connected: [premiumPlansLaunch].
 * The continuation argument of the call site is not used.
 */
class PremiumPlansLaunchCoroutine(
    private val viewModel: PremiumPlansViewModel,
    private val activity: Activity,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = premiumPlansLaunch(viewModel, activity)
}
