/*
 * Drains pending cell updates, refreshing the board twice around a 25 ms pause per turn. Once
 * nothing is pending it finishes the store, restarts the hint loop and enables milestones.
 */
package app.coroutines2

import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel

internal class BoardTimerLoopCoroutine(
    private val viewModel: BoardActivityViewModel,
) {
    suspend fun run() {
        val vm = viewModel
        vm.cellStateStore.active = false
        while (true) {
            val vm2 = vm
            if (vm2.cellStateStore.hasPending()) {
                vm2.refreshBoard()
                DelayHelper.delay(25L)
                vm2.refreshBoard()
            } else {
                vm2.cellStateStore.finish()
                vm2.isFirstLaunch = true
                vm2.restartHintLoop()
                vm2.refreshBoard()
                vm2.refreshBoard()
                vm2.milestonesActive = true
                // The loop only ends through this return, so it spins until hasPending turns
                // false.
                return
            }
        }
    }
}
