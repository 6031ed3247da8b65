/*
 * Hands a freshly constructed GoalPathBoard to callback on the caller's dispatcher, then runs
 * goalNavigation with the fallback on the main dispatcher.
 */
package app.coroutines2

import com.valdaza.ui.feature.navigation.goal.GoalPathBoard
import com.valdaza.ui.feature.viewmodels.GoalScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun goalScreenLoadJob(
    viewModel: GoalScreenViewModel,
    fallback: () -> Unit,
    callback: (GoalPathBoard) -> Unit
) {
    val holder = GoalPathBoard()
    callback(holder)
    withContext(Dispatchers.Main) {
        goalNavigation(viewModel, fallback)
    }
}
