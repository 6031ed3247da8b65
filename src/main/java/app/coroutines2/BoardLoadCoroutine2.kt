package app.coroutines2

import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs the premium state load on the IO dispatcher
suspend fun BoardLoadCoroutine2(boardActivityViewModel: BoardActivityViewModel) {
    // ThemeSettings.premiumActive is written from the IO pool, not the caller's thread.
    withContext(Dispatchers.IO) {
        BoardSoundCheckCoroutine(boardActivityViewModel)
    }
}
