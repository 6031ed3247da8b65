/*
 * Runs homeGameDataLoader on the IO dispatcher; the loader returns to Main itself.
 */
package app.coroutines2

internal suspend fun homeDataLauncher(viewModel: com.valdaza.ui.feature.viewmodels.HomeFragmentViewModel) {
    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { homeGameDataLoader(viewModel) }
}
