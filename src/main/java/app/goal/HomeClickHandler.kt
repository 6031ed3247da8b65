/*
 * Turns a UI callback into home-screen view model events, with the behaviour fixed by clickIndex
 * at construction. The argument p is cast to a View, AppTheme or Boolean depending on that index.
 * The caller must pass the matching type, or the cast throws.
 */
package app.goal

import android.view.View
import app.events.HomeEventInterstitial
import app.events.HomeEventSoundToggled
import app.events.HomeEventThemeChanged
import app.main.AdLog
import app.main.AppTheme

class HomeClickHandler(
    private val fragment: HomeFragment,
    private val clickIndex: Int,
): screens.ScreenCallback {

    override fun invoke(p: Any?) {
        when (clickIndex) {
            0 -> {
                val view = p as View
                fragment.playClickSound()
                // Indices 0, 1, 3 and any unmatched index all follow this path. The click sound
                // plays, then the view and a callback that sends HomeEventInterstitial are handed
                // to AdLog.handleClick.
                AdLog.handleClick(view, { fragment.viewModel.handleEvent(HomeEventInterstitial) })
            }
            1 -> {
                val view = p as View
                fragment.playClickSound()
                AdLog.handleClick(view, { fragment.viewModel.handleEvent(HomeEventInterstitial) })
            }
            2 -> {
                val newTheme = p as AppTheme
                fragment.playClickSound()
                fragment.viewModel.handleEvent(HomeEventThemeChanged(newTheme))
            }
            3 -> {
                val view = p as View
                fragment.playClickSound()
                AdLog.handleClick(view, { fragment.viewModel.handleEvent(HomeEventInterstitial) })
            }
            4 -> {
                val enabled = p as Boolean
                // The toggle event goes out before the sound. playClickSound checks
                // ThemeSettings.soundEnabled itself, so the click is heard only if that value is
                // already true at this point.
                fragment.viewModel.handleEvent(HomeEventSoundToggled(enabled))
                if (enabled) fragment.playClickSound()
            }
            else -> {
                val view = p as View
                fragment.playClickSound()
                AdLog.handleClick(view, { fragment.viewModel.handleEvent(HomeEventInterstitial) })
            }
        }
    }
}
