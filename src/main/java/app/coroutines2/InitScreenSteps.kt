/*
 * Turns start-up coroutine bodies, each built with a null continuation, into suspend calls:
 * runBody invokes the body inside coroutineScope, so the caller waits for it and anything it
 * launches there, and gets any failure rethrown.
 */
package app.coroutines2

import app.main.AppTheme
import app.settings.BoardFontSize
import com.valdaza.features.domain.utils.PaymentInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/* The call forms of the start's Java coroutine bodies: each runs its body in the caller's context. */

suspend fun applyDarkModeTheme() = runBody(NotifyBoardUpdate(null))

suspend fun applyConfiguration(theme: AppTheme) = runBody(ApplyConfiguration(theme, null))

suspend fun invokeCallback(callback: () -> Unit) = runBody(InvokeCallback(callback, null))

/**
 * The nine Boolean flags are positional; swapping two still compiles but hands PaymentStateUpdate
 * the wrong flag.
 */
suspend fun paymentStateUpdate(
    adFree: Boolean, premium: Boolean, notifications: Boolean, sound: Boolean, vibration: Boolean,
    boardTextSize: BoardFontSize, hints: Boolean, autoSave: Boolean, darkMode: Boolean, paymentInfo: PaymentInfo?,
) = runBody(
    PaymentStateUpdate(adFree, premium, notifications, sound, vibration, boardTextSize, hints, autoSave, darkMode, paymentInfo, null)
)

@Suppress("UNCHECKED_CAST")
internal suspend fun runBody(body: Function2<*, *, *>) = coroutineScope {
    (body as suspend CoroutineScope.() -> Unit)(this)
}
