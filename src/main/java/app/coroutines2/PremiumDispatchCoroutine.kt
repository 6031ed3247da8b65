/*
 * Runs premiumPlansTask on the Main dispatcher, suspending the caller until it completes.
 */
package app.coroutines2

import com.valdaza.ui.feature.viewmodels.PremiumPlansViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun premiumDispatchCoroutine(premiumViewModel: PremiumPlansViewModel) {
    withContext(Dispatchers.Main) {
        premiumViewModel.premiumPlansTask()
    }
}
