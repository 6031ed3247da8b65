package app.coroutines2

import android.app.Activity
import com.valdaza.ui.feature.viewmodels.PremiumPlansViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun premiumPlansLaunch(viewModel: PremiumPlansViewModel, activity: Activity) {
    // Runs launchBillingFlow on the IO dispatcher and suspends until it returns.
    withContext(Dispatchers.IO) { launchBillingFlow(viewModel, activity) }
}
