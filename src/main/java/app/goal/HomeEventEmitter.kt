package app.goal

import app.events.HomeEventSettingsOpened

/**
 * Every index, including unknown ones, sends HomeEventSettingsOpened to the PremiumPlansFragment
 * view model.
 */
class HomeEventEmitter(
    private val viewModelHolder: PremiumPlansFragment,
    private val emitIndex: Int,
): Function0<Unit> {

    override fun invoke() {
        when (emitIndex) {
            0 -> viewModelHolder.viewModel.handleEvent(HomeEventSettingsOpened)
            1 -> viewModelHolder.viewModel.handleEvent(HomeEventSettingsOpened)
            2 -> viewModelHolder.viewModel.handleEvent(HomeEventSettingsOpened)
            else -> viewModelHolder.viewModel.handleEvent(HomeEventSettingsOpened)
        }
    }
}
