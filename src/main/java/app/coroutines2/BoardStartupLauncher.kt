/*
 * Runs boardStartupDispatch under Dispatchers.IO; the dispatch itself returns to Main for its
 * chosen step.
 */
package app.coroutines2

import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel

internal suspend fun boardStartupLauncher(context: android.content.Context, viewModel: BoardActivityViewModel) {
    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
        boardStartupDispatch(context, viewModel)
    }
}
