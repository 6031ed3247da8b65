package app.coroutines2

import app.main.ThemeSettings
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel

// Loads the premium state into ThemeSettings; a failed load counts as not premium
suspend fun BoardSoundCheckCoroutine(boardActivityViewModel: BoardActivityViewModel) {
    val result = boardActivityViewModel.defaultSharedPrefUseCases.productDetailsRequestBuilder.load()
    val premium = result
    // A failure resets premiumActive to false, overwriting any earlier true value.
    if (premium.isFailure) {
        ThemeSettings.premiumActive = false
    } else {
        // The loaded value must be a Boolean for this cast.
        ThemeSettings.premiumActive = premium.getOrThrow() as Boolean
    }
}
