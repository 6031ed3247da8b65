/*
 * Sets the shared premiumActive flag from the loaded result and logs whether consent is available.
 * A load that yields no value falls back to false and is treated the same as unavailable.
 */
package app.coroutines2

import app.main.AdLog
import app.main.ThemeSettings
import com.valdaza.ui.feature.viewmodels.InitScreenViewModel

internal class ConsentCheckCoroutine(
    private val viewModel: InitScreenViewModel,
) {
    suspend fun run() {
        val context = viewModel.defaultSharedPrefUseCases
        val loaded = context.productDetailsRequestBuilder.load().getOrDefault(false)
        if (loaded) {
            ThemeSettings.premiumActive = true
            AdLog.log(viewModel.logTag, "IAB Purpose-1 Consent: Available")
        }
        else {
            ThemeSettings.premiumActive = false
            AdLog.log(viewModel.logTag, "IAB Purpose-1 Consent: Unavailable")
        }
    }
}
