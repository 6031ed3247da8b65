package app.coroutines2

import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs the app rating write on the IO dispatcher
suspend fun saveAppRatingOnIo(boardActivityViewModel: BoardActivityViewModel, rating: Float) {
    // The caller suspends until the rating write completes on the IO pool.
    withContext(Dispatchers.IO) {
        saveAppRating(boardActivityViewModel, rating)
    }
}
