/*
 * Loads the stored score and posts the board type lambda on Main when the score is 3 or less.
 */
package app.coroutines2

import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun scoreCheckCoroutine(viewModel: BoardActivityViewModel) {
    val scoreRepository = viewModel.appSharedPrefUseCases.scoreRepository
    val load = scoreRepository.loadScore()
    // A failed load becomes -1, which is at most 3, so it also triggers the post. A stored 4.5
    // would not.
    val loadScore: Float = load.getOrDefault(-1f)

    if (loadScore <= 3) {
        withContext(Dispatchers.Main) {
            viewModel.postBoardTypeLambda()
        }
    }
}
