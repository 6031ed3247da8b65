package app.main

import android.app.Activity
import android.content.Context
import app.settings.EasyLevel
import app.settings.GameLevel
import app.settings.HardLevel
import app.settings.MediumLevel
import android.util.Log
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import kotlin.time.toDuration

/**
 * Logging and coroutine helpers. As a type it is the interstitial load state (app/ads).
 */
open class AdLog {

    companion object {

        @JvmStatic
        fun log(tag: String, message: String) {
            Log.d(tag, message)
        }

        @JvmStatic
        fun logError(tag: String, message: String) {
            Log.e(tag, message)
        }

        /** Rethrows the failure a resumed coroutine body was handed. */
        @JvmStatic
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        fun throwOnFailure(result: Any?) {
            if (result is Result.Failure) throw result.exception
        }

        /** [throwOnFailure] under the name the Java coroutine bodies of the ContinuationImpl form call. */
        @JvmStatic
        fun checkResult(result: Any?) = throwOnFailure(result)

        @JvmStatic
        fun provideContext(application: Context?): Context? = application

        /** kotlin.time's toDuration; Java gets the Duration as its raw long. */
        @JvmStatic
        @JvmName("fromLong")
        fun fromLong(value: Long, unit: kotlin.time.DurationUnit): kotlin.time.Duration = value.toDuration(unit)

        @JvmStatic
        @JvmName("fromInt")
        fun fromInt(value: Int, unit: kotlin.time.DurationUnit): kotlin.time.Duration = value.toDuration(unit)

        /** Starts [block] (a suspend lambda, often a Java SuspendLambda) in [scope]. */
        @JvmStatic
        fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Function<*>): Job =
            AppLogger.launch(scope, context, block, 3)

        @JvmStatic
        fun launchTask(scope: CoroutineScope, context: CoroutineContext?, block: Function<*>, mask: Int): Job =
            AppLogger.launch(scope, context, block, mask)

        @JvmStatic
        fun logDebug(tag: String, message: String) = log(tag, message)

        /** Cancels [job] (the tutorial's tap-sound job before it is replaced). */
        @JvmStatic
        fun cancel(job: Job) = job.cancel()

        /** [launchTask] under the name the goal screen calls. */
        @JvmStatic
        fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Function<*>, mask: Int): Job =
            AppLogger.launch(scope, context, block, mask)

        /** Runs [action] on each click of [view]. */
        @JvmStatic
        fun setOnClick(view: View, action: () -> Unit) {
            view.setOnClickListener { action() }
        }

        /** Takes [view] out of its parent, if it has one, so it can be added elsewhere. */
        @JvmStatic
        fun detachFromParent(view: View) {
            (view.parent as? ViewGroup)?.removeView(view)
        }

        @JvmStatic
        fun hideSystemBars(activity: Activity) = AppLogger.logLifecycle(activity)

        /** The level of the board screen's extra game_diff_level: 11 medium, 12 hard, else easy. */
        @JvmStatic
        fun difficultyOf(id: Int): GameLevel = when (id) {
            MediumLevel.level -> MediumLevel
            HardLevel.level -> HardLevel
            else -> EasyLevel
        }
    }
}
