/*
 * Runs milestoneChecker on the Default dispatcher. The appReviewListener is passed on as its
 * callback, which is invoked on Main with the milestone reached.
 */
package app.coroutines2

import android.content.Context
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun boardLaunchCoroutine2(
    viewModel: BoardActivityViewModel,
    context: Context,
    appReviewListener: (Int) -> Unit
) {
    withContext(Dispatchers.Default) {
        milestoneChecker(viewModel, context, appReviewListener)
    }
}
