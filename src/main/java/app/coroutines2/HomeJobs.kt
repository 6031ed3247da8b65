package app.coroutines2

import app.main.AppTheme
import com.valdaza.ui.feature.viewmodels.HomeFragmentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/* Coroutine bodies of HomeFragmentViewModel.handleEvent. The continuation arguments are not used. */

/** Continue card: the saved general game's level and date. */
class HomeLoadJob(private val model: HomeFragmentViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = homeDataLauncher(model)
}

/** Marks the first-run (tutorial) dialog as shown. */
class HomeRefreshJob(private val model: HomeFragmentViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.homeRefreshTask()
}

/** First-run check: posts the tutorial dialog while it was never shown. */
class HomeSyncJob(private val model: HomeFragmentViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.homeDelayedUpdateJob()
}

/** Stores the theme chosen with the theme FAB. */
class SaveThemeJob(private val model: HomeFragmentViewModel, private val theme: AppTheme, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = homeDispatchCoroutine(model, theme)
}

/** Stores the sound flag set with the sound FAB. */
class SaveSoundFlagJob(private val model: HomeFragmentViewModel, private val enabled: Boolean, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = HomeReloadCoroutine(model, enabled)
}
