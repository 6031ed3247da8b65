package app.coroutines2

import com.valdaza.ui.feature.viewmodels.HomeFragmentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs the home flag update on the IO dispatcher
suspend fun HomeReloadCoroutine(homeFragmentViewModel: HomeFragmentViewModel, flag: Boolean) {
    // The caller suspends until HomeFlagCoroutine finishes on the IO pool.
    withContext(Dispatchers.IO) {
        homeFlagCoroutine(homeFragmentViewModel, flag)
    }
}
