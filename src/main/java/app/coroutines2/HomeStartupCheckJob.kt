package app.coroutines2

import com.valdaza.ui.feature.viewmodels.HomeFragmentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// If the status check is false (or fails), posts the home event on the main thread.
suspend fun homeStartupCheckJob(model: HomeFragmentViewModel) {
    val ready = model.appSharedPrefUseCases.tutorDialogStateGetter.dispatch().getOrDefault(false) as Boolean
    if (!ready) {
        withContext(Dispatchers.Main) {
            postHomeEvent(model)
        }
    }
}
