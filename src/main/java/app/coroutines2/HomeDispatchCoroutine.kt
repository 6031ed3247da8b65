/*
 * Saves the board theme by running homeLoadCoroutine on IO. Because that function ignores failed
 * saves, this call returns normally either way.
 */
package app.coroutines2

import app.main.AppTheme
import com.valdaza.ui.feature.viewmodels.HomeFragmentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun homeDispatchCoroutine(
    homeViewModel: HomeFragmentViewModel,
    boardType: AppTheme
) {
    withContext(Dispatchers.IO) {
        homeLoadCoroutine(homeViewModel, boardType)
    }
}
