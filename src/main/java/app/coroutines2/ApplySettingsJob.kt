package app.coroutines2

import kotlinx.coroutines.CoroutineScope
import startup.StartupTask
import kotlin.coroutines.Continuation

/**
 * Coroutine body of InitScreenViewModel.initWithSettings: runs the task's callback through
 * DispatcherLaunchCoroutine. The continuation argument of the call sites is not used.
 */
class ApplySettingsJob(private val task: StartupTask, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = DispatcherLaunchCoroutine(task.callback).run()
}
