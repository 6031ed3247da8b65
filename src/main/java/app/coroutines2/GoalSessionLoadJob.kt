/*
 * Reads the saved goal session path through the shared-preference use case. If the read fails, it
 * hands over to goalScreenLoadJob on the default dispatcher. Otherwise it copies the stored board
 * into a new GoalPathBoard, passes it to callback and then runs goalSessionCheck on the main
 * dispatcher.
 */
package app.coroutines2

import com.valdaza.ui.feature.navigation.goal.GoalPathBoard
import com.valdaza.features.domain.model.intermediate.GoalSessionPathData
import com.valdaza.ui.feature.viewmodels.GoalScreenViewModel
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

suspend fun goalSessionLoadJob(
    viewModel: GoalScreenViewModel,
    fallback: () -> Unit,
    callback: (GoalPathBoard) -> Unit
) {
    val result = viewModel.appSharedPrefUseCases.goalSessionPathStateGetter.dispatch()
    val error = result.exceptionOrNull()
    if (error != null) {
        withContext(Dispatchers.Default) {
            goalScreenLoadJob(viewModel, fallback, callback)
        }
    } else {
        // A successful result is cast straight to GoalSessionPathData, so any other value type
        // throws here.
        val data = result.getOrNull() as GoalSessionPathData
        val holder = GoalPathBoard()
        holder.board = data.board
        callback(holder)
        withContext(Dispatchers.Main) {
            goalSessionCheck(viewModel, data, holder, fallback)
        }
    }
}
