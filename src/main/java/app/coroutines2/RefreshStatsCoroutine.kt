/*
 * Logs the requested level and sets isLoading to true on the caller's context, then runs
 * statsLoadJob on the IO dispatcher until it finishes.
 */
package app.coroutines2

import com.valdaza.ui.feature.viewmodels.StatsFragmentViewModel
import app.main.AdLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.settings.GameLevel

suspend fun refreshStatsCoroutine(
        vm: StatsFragmentViewModel,
        levelInfo: GameLevel
) {
    AdLog.log(vm.tag, "Refresh for Level: ${levelInfo.level}")
    vm.isLoading.setValue(true)
    withContext(Dispatchers.IO) {
        statsLoadJob(vm, levelInfo)
    }
}
