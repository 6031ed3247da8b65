package app.coroutines2

import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun boardDispatchCoroutine(
    viewModel: BoardActivityViewModel,
    learnMoreListener: (Int) -> Unit
) {
    // achievementCheckJob runs on the IO pool, and the caller resumes only after it returns.
    withContext(Dispatchers.IO) {
        viewModel.achievementCheckJob(learnMoreListener)
    }
}
