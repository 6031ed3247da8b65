/*
 * A no-argument callback built around a PremiumPlansFragment. emitIndex selects a branch but never
 * changes the result.
 */
package app.goal

import events.PremiumPlansScreenEvent.ResultDismissed

/**
 * Every index, including unknown ones, sends ResultDismissed to the PremiumPlansFragment
 * view model.
 */
class HomeEventEmitter(
    private val viewModelHolder: PremiumPlansFragment,
    private val emitIndex: Int,
): Function0<Unit> {

    override fun invoke() {
        when (emitIndex) {
            // getViewModel is called on each invocation rather than stored at construction.
            0 -> viewModelHolder.getViewModel().handleEvent(ResultDismissed)
            1 -> viewModelHolder.getViewModel().handleEvent(ResultDismissed)
            2 -> viewModelHolder.getViewModel().handleEvent(ResultDismissed)
            else -> viewModelHolder.getViewModel().handleEvent(ResultDismissed)
        }
    }
}
