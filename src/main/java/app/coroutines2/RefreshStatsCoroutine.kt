package app.coroutines2

import com.valdaza.ui.feature.viewmodels.StatsFragmentViewModel
import app.main.AdLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import p6.LevelInfo

suspend fun refreshStatsCoroutine(
        vm: StatsFragmentViewModel,
        levelInfo: LevelInfo
) {
    AdLog.log(vm.tag, "Refresh for Level: ${levelInfo.level}")
    // The refreshing flag is set on the caller's dispatcher before the reload moves to IO.
    vm.isRefreshing.h(true)
    withContext(Dispatchers.IO) {
        statsRefreshCoroutine(vm, levelInfo)
    }
}
