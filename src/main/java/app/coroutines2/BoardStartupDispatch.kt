/*
 * Chooses the board startup step by ActivityUtil.isPhone(), running boardStartupLaunch when true
 * and boardStartupFallback otherwise, each on the main dispatcher.
 */
package app.coroutines2

import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel

internal suspend fun boardStartupDispatch(context: android.content.Context, viewModel: BoardActivityViewModel) {
    if (ActivityUtil.isPhone()) {
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) { boardStartupLaunch(context, viewModel) }
    } else {
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) { boardStartupFallback(viewModel) }
    }
}
