package app.coroutines2

import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel

// Stores the app rating through the app-ratings setter
suspend fun saveAppRating(boardActivityViewModel: BoardActivityViewModel, rating: Float) {
    // Suspends until the app-ratings setter finishes writing the rating.
    boardActivityViewModel.appSharedPrefUseCases.appRatingsStateSetter.saveAppRatings(rating)
}
