/*
 * Forwards listener events into coroutines started in the owning view model's scope; routeKind
 * fixes which view model type ownerRef is cast to, so a mismatched pair throws ClassCastException
 * on the first event.
 */
package app.coroutines2

import androidx.lifecycle.viewModelScope
import board.ViewModelEventListener
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel
import com.valdaza.ui.feature.viewmodels.TutorialActivityViewModel
import kotlinx.coroutines.launch

class ViewModelEventRouter(
    private val ownerRef: androidx.lifecycle.ViewModel,
    private val routeKind: Int,
) : ViewModelEventListener {

    override fun onEvent(useTopAppDrawer: Boolean, hideTopAppDialog: Boolean, isTrue: Boolean, isFalse: kotlin.jvm.internal.Ref.ObjectRef<*>) {
        // 0 routes to the board screen, anything else to the tutorial
        when (routeKind) {
            0 -> {
                val ref = ownerRef as BoardActivityViewModel
                // The parameter names don't match the collector's: useTopAppDrawer becomes
                // warning, isTrue hint, isFalse codes and hideTopAppDialog target.
                ref.viewModelScope.launch { boardStateCollector(useTopAppDrawer, isTrue, ref, isFalse, hideTopAppDialog) }
            }
            else -> {
                // Checked in order, so useTopAppDrawer wins over isTrue; counter and clock updates
                // run at once, before their launched jobs.
                if (useTopAppDrawer) {
                    val ref = ownerRef as TutorialActivityViewModel
                    ref.viewModelScope.launch { tutorialStartJob(ref) }
                } else if (isTrue) {
                    val ref = ownerRef as TutorialActivityViewModel
                    ref.counter.incrementCount()
                    ref.viewModelScope.launch { tutorialDelayJob(ref) }
                } else {
                    val ref = ownerRef as TutorialActivityViewModel
                    ref.clock.initialize()
                    ref.viewModelScope.launch { tutorialLaunch(ref) }
                }
            }
        }
    }
}

/** The board view model's name for its board listener (route 0). */
typealias BoardCallbacks = ViewModelEventRouter
