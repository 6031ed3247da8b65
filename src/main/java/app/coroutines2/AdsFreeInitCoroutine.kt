/*
 * Reads stored game, timer, sound and payment preferences, falling back to defaults when a read
 * fails, and decides whether ads are muted from a stored start time. It then hands the preferences
 * to paymentStateUpdate on the main dispatcher. Finally it picks a start-up path: initWithSettings
 * with action 1 when dark mode is on, otherwise a consent request with two callbacks, or initial
 * checks followed by action 4.
 */
package app.coroutines2

import android.content.Context
import app.main.AdLog
import app.main.ConsentManager
import app.main.ThemeSettings
import app.settings.BoardFontMedium
import app.settings.BoardFontSize
import com.valdaza.features.domain.utils.PaymentInfo
import com.valdaza.ui.feature.viewmodels.InitScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun adsFreeInitCoroutine(
    viewModel: InitScreenViewModel,
    context: Context,
    navigateToAdsFree: () -> Unit,
) {
    viewModel.apply {
        appSharedPrefUseCases.apply {
            val init = gameSoundStateGetter.dispatch().getOrDefault(true) as Boolean
            val colorSet = gameVibrationStateGetter.dispatch().getOrDefault(true) as Boolean
            val btnC = gameBoardTextSizeGetter.dispatch().getOrDefault(BoardFontMedium) as BoardFontSize
            val ansC = stepVisibilityStateGetter.dispatch().getOrDefault(true) as Boolean
            val game = scoreAnimationStateGetter.dispatch().getOrDefault(true) as Boolean
            val fontImg = solvedNumberVisibilityStateGetter.dispatch().getOrDefault(true) as Boolean

            // A failed read gives a null PaymentInfo rather than a default.
            val inProdyct = paymentInfoGetter.dispatch().getOrNull() as PaymentInfo?

            val vibrateOnTouchState = adSoundStateGetter.dispatch().getOrDefault(true) as Boolean
            val pushState = gameScoreVisibilityStateGetter.dispatch().getOrDefault(true) as Boolean

            val isRv = gameTimerVisibilityStateGetter.dispatch().getOrDefault(true) as Boolean
            val isAdsShown = proTrialStateGetter.dispatch().getOrDefault(true)

            val lastUseCons = adsFreeBeginStateGetter.dispatch().getOrDefault(-1L) as Long
            // The -1 default means no start time is stored, and a stored value of 0 takes the same
            // branch. Days are whole days since the epoch: a start on day 100 keeps ads muted on
            // day 102 (difference 2), but not on day 103.
            if (lastUseCons > 0) {
                // Ads-free while the stored day is at most two days before today
                val isSame = System.currentTimeMillis() / (1000 * 60 * 60 * 24) - lastUseCons / (1000 * 60 * 60 * 24) <= 2
                AdLog.log(logTag, "Go Ads Free: ${if (isSame) "YES" else "NO"}")
                ThemeSettings.adsMuted = isSame
            } else {
                // The first run stores the current time, so the window of up to two more days
                // counts from today.
                adsFreeBeginStateSetter.save(System.currentTimeMillis())
                ThemeSettings.adsMuted = true
                AdLog.log(logTag, "Will go Ads-Free bcz -1.")

            }
            // The preference reads run on the caller's dispatcher, while the state update is moved
            // to the main thread.
            withContext(Dispatchers.Main) {
                paymentStateUpdate(
                    vibrateOnTouchState,
                    pushState,
                    isRv,
                    init,
                    colorSet,
                    btnC,
                    ansC,
                    game,
                    fontImg,
                    inProdyct
                )
            }
            val isDark = ThemeSettings.darkModeEnabled

            if (isDark) {
                viewModel.initWithSettings(initScreenAction(navigateToAdsFree, 1))
            } else {
                // The two consentCallback instances differ only in their last argument, 0 or 1,
                // and requestConsent receives both.
                if (c9.w_2.b()) {
                    ConsentManager.requestConsent(context, false,
                        consentCallback(
                            viewModel,
                            navigateToAdsFree,
                            0
                        ),
                        consentCallback(
                            viewModel,
                            navigateToAdsFree,
                            1
                        )
                    )
                } else {
                    // The initial checks run before initWithSettings with action 4, and only when
                    // no consent request is made.
                    viewModel.runInitialChecks()
                    viewModel.initWithSettings(initScreenAction(navigateToAdsFree, 4))
                }
            }
        }
    }
}
