/*
 * Runs the view model's achievementCheckJob for the given condition on the IO dispatcher and
 * suspends the caller until it finishes.
 */
package app.coroutines2

import c7.Condition
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun boardDispatchCoroutine(
    viewModel: BoardActivityViewModel,
    condition: Condition
) {
    withContext(Dispatchers.IO) {
        viewModel.achievementCheckJob(condition)
    }
}
