/*
 * A no-argument callback that sends home-screen events to the fragment's view model, chosen by
 * actionIndex. Indices 0, 2, 4 and unknown ones send only HomeEventInterstitial. Indices 1 and 3
 * play the click sound first.
 */
package app.goal

import app.events.HomeEventClickAction
import app.events.HomeEventInterstitial
import app.events.OpenRulesEvent

class HomeEventAction(
    private val fragment: HomeFragment,
    private val actionIndex: Int,
): Function0<Unit> {

    override fun invoke() {
        when (actionIndex) {
            0 -> fragment.viewModel.handleEvent(HomeEventInterstitial)
            1 -> {
                fragment.playClickSound()
                fragment.viewModel.handleEvent(HomeEventClickAction)
            }
            2 -> fragment.viewModel.handleEvent(HomeEventInterstitial)
            3 -> {
                fragment.playClickSound()
                // OpenRulesEvent is sent before HomeEventInterstitial, so the view model receives
                // them in that order.
                fragment.viewModel.handleEvent(OpenRulesEvent)
                fragment.viewModel.handleEvent(HomeEventInterstitial)
            }
            4 -> fragment.viewModel.handleEvent(HomeEventInterstitial)
            else -> fragment.viewModel.handleEvent(HomeEventInterstitial)
        }
    }
}
