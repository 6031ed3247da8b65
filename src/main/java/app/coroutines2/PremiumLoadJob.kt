/*
 * Clears the busy flag, then runs premiumPurchaseJob on the IO dispatcher and waits for it.
 */
package app.coroutines2

import com.valdaza.ui.feature.viewmodels.PremiumPlansViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PremiumPlansViewModel.premiumLoadJob() {
    isBusyState.value = false
    withContext(Dispatchers.IO) {
        premiumPurchaseJob(this@premiumLoadJob)
    }
}
