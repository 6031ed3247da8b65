/*
 * Runs premiumStatusJob on the IO dispatcher, suspending the caller until it completes.
 */
package app.coroutines2

import com.valdaza.ui.feature.viewmodels.PremiumPlansViewModel

internal suspend fun premiumPlansLoader(viewModel: PremiumPlansViewModel) {
    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { viewModel.premiumStatusJob() }
}
