package app.main

import android.app.Activity
import android.util.Log
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import insets.InsetsController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Coroutine launch helpers, logging and the full-screen mode of the activities.
 */
object AppLogger {

    /**
     * Starts [block] (a suspend lambda, often a Java SuspendLambda) in [scope]; [mask] is the
     * default-argument mask of the call sites and has no effect.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Function<*>, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, block = block as suspend CoroutineScope.() -> Unit)

    /** Runs [block] (a suspend lambda, often a Java SuspendLambda) in [context] and returns its result. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun withContext(context: CoroutineContext, block: Function<*>): Any? =
        kotlinx.coroutines.withContext(context, block as suspend CoroutineScope.() -> Any?)

    @JvmStatic
    fun cancel(job: Job) = job.cancel()

    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    /** Hides the system bars; they come back with a swipe. */
    @JvmStatic
    fun logLifecycle(activity: Activity) {
        val controller = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.hide(WindowInsetsCompat.Type.systemBars())
        // Bars that come back (a dialog, the keyboard) are hidden again on the next insets pass.
        activity.window.decorView.setOnApplyWindowInsetsListener(ImmersiveInsetsListener(InsetsController(controller)))
    }
}
