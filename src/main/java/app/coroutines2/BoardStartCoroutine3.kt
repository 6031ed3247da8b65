/*
 * Runs scoreCheckCoroutine on the IO dispatcher; that function itself switches to Main before
 * posting to the view model.
 */
package app.coroutines2

import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun boardStartCoroutine3(viewModel: BoardActivityViewModel) {
    withContext(Dispatchers.IO) {
        scoreCheckCoroutine(viewModel)
    }
}
