package app.coroutines2

import com.valdaza.ui.feature.viewmodels.InitScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Coroutine body of InitScreenViewModel.runInitialChecks: reads the stored ad consent through
 * ConsentCheckCoroutine. The continuation argument of the call sites is not used.
 */
class InitialChecksJob(private val model: InitScreenViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ConsentCheckCoroutine(model).run()
}
