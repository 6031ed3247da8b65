package app.coroutines2

import com.valdaza.ui.feature.viewmodels.PremiumPlansViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the premium plans on the main dispatcher
suspend fun PremiumPlansLoadCoroutine(premiumPlansViewModel: PremiumPlansViewModel) {
    // The main dispatcher makes loadPremiumPlans run on the UI thread.
    withContext(Dispatchers.Main) { loadPremiumPlans(premiumPlansViewModel) }
}
