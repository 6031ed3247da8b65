/*
 * Runs goalScreenCollector on the IO dispatcher with the view model and both callbacks unchanged,
 * and returns only once the collector completes.
 */
package app.coroutines2

import com.valdaza.features.domain.model.intermediate.MyDate
import com.valdaza.ui.feature.viewmodels.GoalScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun goalScreenDelayedLaunch(
    vm: GoalScreenViewModel,
    observer: () -> Unit,
    curDate: (MyDate) -> Unit
) {
    withContext(Dispatchers.IO) {
        goalScreenCollector(vm, observer, curDate)
    }
}
