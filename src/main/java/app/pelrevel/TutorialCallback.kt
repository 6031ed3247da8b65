/*
 * Reacts to tutorial values. A result is stored in the view model and restarts its sound job,
 * while a true flag fires one short vibration and logs the outcome to AdLog under the activity's
 * tag. Failures while vibrating are caught and printed, never passed back to the caller.
 */
package app.pelrevel

import android.os.Build
import androidx.lifecycle.viewModelScope
import app.coroutines2.TutorialSoundPlayer
import app.dispatch.PlatformApiCompat
import app.main.AdLog
import app.tutorial.TutorialResult
import com.valdaza.TutorialActivity

// Selector 0 applies a tutorial result, the others vibrate when given true.
class TutorialCallback(val activity: TutorialActivity, val selector: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (selector) {
            0 -> {
                // A null result ends the call with nothing changed.
                val result = p1 as TutorialResult? ?: return
                val activity = this.activity
                activity.getViewModel().pendingResult.set(result.type, result.coins)
                val viewModel = activity.getViewModel()
                // Any earlier job is cancelled before the new one is stored, so only one
                // TutorialSoundPlayer job is tracked at a time.
                viewModel.job?.let(AdLog::cancel)
                viewModel.job = AdLog.launch(viewModel.viewModelScope, null, TutorialSoundPlayer(viewModel, null))
            }

            else -> {
                if ((p1 as Boolean?) == true) {
                    var throwable: Throwable? = null
                    try {
                        val vibrator = activity.vibrator
                        val tag = activity.logTag
                        var unit: Unit? = null
                        if (vibrator != null) {
                            // API 26 and up use the effect from PlatformApiCompat, while older
                            // devices use the deprecated millisecond overload, here 25 ms.
                            if (Build.VERSION.SDK_INT >= 26) {
                                if (vibrator.hasVibrator()) {
                                    // Cancelling first stops any vibration still running, so
                                    // pulses do not overlap.
                                    vibrator.cancel()
                                    val effect = PlatformApiCompat.createOneShotVibration()
                                    vibrator.vibrate(effect)
                                    AdLog.log(tag, "Vibrated.")
                                } else {
                                    AdLog.log(tag, "No vibrator.")
                                }
                            } else if (vibrator.hasVibrator()) {
                                vibrator.cancel()
                                @Suppress("DEPRECATION")
                                vibrator.vibrate(25L)
                                AdLog.log(tag, "Vibrated.")
                            } else {
                                AdLog.log(tag, "No vibrator.")
                            }
                            unit = Unit
                        }
                        // unit stays null only when the vibrator is null.
                        if (unit == null) {
                            AdLog.log(tag, "Vibrator is NULL.")
                        }
                    } catch (error: Exception) {
                        throwable = error
                    }

                    // Exceptions are printed and swallowed, so a failing vibrator never crashes
                    // the observer.
                    if (throwable != null) {
                        throwable.printStackTrace()
                    }
                }
            }
        }
    }
}
