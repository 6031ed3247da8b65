/*
 * Runs one action on the board screen each time this no-argument callback is invoked; the action
 * is chosen by the integer mode fixed at construction. Everything works through the BoardActivity
 * passed in. Many modes send one or two events to its viewModel in a set order. Others play the
 * click sound, clear dialog views, open settings, share a score card or finish the activity. Modes
 * 3 and 16 start background work through AdLog.launchTask in the view model's taskScope. The
 * handler keeps no state beyond the activity and mode, so every call repeats the same action.
 */
package app.pelrevel

import android.content.Intent
import app.coroutines2.BoardStartupLauncher
import app.coroutines2.LoadRewardedAdLambda
import events.HintEvent
import app.events.BoardEventConfirm
import app.events.BoardEventContinue
import events.DismissEvent
import app.events.BoardEventRetryPayment
import app.events.BoardEventShowPaymentPlans
import events.PauseEvent
import events.AddNumbersEvent
import app.main.AdLog
import app.main.Checks
import app.main.ThemeSettings
import app.ui.taskScope
import com.valdaza.BoardActivity
import com.valdaza.SettingsActivity
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Lambda

class BoardActionHandler(

    private val activity: BoardActivity,
    private val mode: Int

) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        val dismissEvent = DismissEvent
        val retryEvent = BoardEventRetryPayment
        val plansEvent = BoardEventShowPaymentPlans

        with(activity) {

            // Values below 0 or above 20 also fall to the else branch.
            when (mode) {

                0 -> {
                    playSound()
                    finish()
                }

                1 -> {
                    dialogContainer.removeAllViews()
                }

                2 -> {
                    // The confirm event is handled before the start sound is tried, so a missing
                    // or failing sound never blocks the confirm.
                    viewModel.handleAction(BoardEventConfirm)

                    val mp = soundPool

                    if (mp != null) {
                        val sound = soundIds.gameStart
                        // Comparing with == true treats a null soundEnabled value as off. A
                        // gameStart id of -1 means no sound is loaded, so play is skipped.
                        if (ThemeSettings.soundEnabled.value == true && sound != -1) {
                            try {
                                // SoundPool.play takes left volume 0.99, right volume 0.999,
                                // priority 1, loop 0 (play once) and rate 0.99. Any exception is
                                // swallowed so the action still completes.
                                mp.play(sound, 0.99f, 0.999f, 1, 0, 0.99f)
                            } catch (e: Exception) {
                            }
                        }
                    }
                }

                3 -> {
                    val model = viewModel

                    // LoadRewardedAdLambda runs in the view model's taskScope.
                    AdLog.launchTask(
                            model.taskScope(), null, LoadRewardedAdLambda(this, model, null), 3
                    )
                }

                // Modes 4 to 8 all just close the board card (the view model hides it).
                4, 5, 6, 7, 8 -> {
                    viewModel.handleAction(plansEvent)
                }

                9 -> {
                    viewModel.handleAction(BoardEventContinue)
                }

                // The card is closed before the retry is sent. Mode 12 has no case and falls to the
                // else branch.
                10, 11, 13 -> {
                    viewModel.handleAction(plansEvent)

                    viewModel.handleAction(retryEvent)
                }

                14 -> {
                    playSound()

                    // Pause is sent before dismiss, so the view model sees the pause first.
                    viewModel.handleAction(PauseEvent)
                    viewModel.handleAction(dismissEvent)
                }

                15 -> {
                    playSound()

                    startActivity(Intent(this, SettingsActivity::class.java))
                }

                16 -> {
                    dialogContainer.removeAllViews()

                    // The ad task starts only when premium is inactive and ads are not muted; the
                    // dialog container is cleared in every case.
                    if (!ThemeSettings.premiumActive && !ThemeSettings.adsMuted) {
                        val model = viewModel
                        val referenced = WeakReference(this).get()
                        val target = referenced ?: this

                        AdLog.launchTask(
                                model.taskScope(), null, BoardStartupLauncher(target, null), 3
                        )
                    }
                }

                17 -> {
                    val tooltip = layoutHelper

                    // The tip is dismissed only if it was shown, but AddNumbersEvent is sent either
                    // way.
                    if (tooltip.isTipShown) {
                        tooltip.tipsManager.findAndDismiss(tooltip.anchorView)
                    }

                    viewModel.handleAction(AddNumbersEvent)
                }

                18 -> {
                    viewModel.handleAction(HintEvent)
                }

                19 -> {
                    playSound()

                    val level = viewModel.currentBoardType.label

                    val score = viewModel.clock.score

                    // Null steps show "-" and null time shows "--:--", so the shared text never
                    // contains "null". For example, null steps and time "03:15" give "Steps: -"
                    // and "Time: 03:15".
                    val moves = viewModel.stepsState.value ?: "-"

                    val time = viewModel.timeStateView.value ?: "--:--"

                    val message =
                        "Winner Winner, Board is Clear!\n\nI am the grandmaster of Number Match Puzzle Game. Here is my score-card:\n\n" +
                                "Level: $level\n" +
                                "Score: $score\n" +
                                "Steps: $moves\n" +
                                "Time: $time\n\n" +
                                "Get it on Google Play Store:\nhttps://play.google.com/store/apps/details?id=com.example.numbermatch"

                    Checks.shareText(
                            context = this,
                            title = "Share Victory",
                            message = message
                    )
                }

                20 -> {
                    playSound()

                    // The dismiss event is sent before finish() is called on the activity.
                    viewModel.handleAction(dismissEvent)
                    finish()
                }

                else -> {
                    // Views are removed only when no score animation is running, so a running
                    // animation keeps its views and the call then does nothing.
                    if (!scoreAnimatorSet.isRunning) {
                        scoreAnimationBoxContainer.removeAllViews()
                    }
                }
            }
        }
    }
}
