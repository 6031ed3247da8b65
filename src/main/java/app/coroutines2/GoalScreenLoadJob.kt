package app.coroutines2

import app.state.UpdateVolumeContinuation
import com.valdaza.ui.feature.viewmodels.GoalScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun goalScreenLoadJob(
    viewModel: GoalScreenViewModel,
    fallback: () -> Unit,
    callback: (UpdateVolumeContinuation) -> Unit
) {
    // The callback always gets a fresh holder, with no board value set, before loading.
    val holder = UpdateVolumeContinuation()
    callback(holder)
    withContext(Dispatchers.Main) {
        goalScreenLoadCoroutine(viewModel, fallback)
    }
}
