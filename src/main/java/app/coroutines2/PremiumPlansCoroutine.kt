/*
 * Runs PlansLoadCoroutine with the view model and plan result on the main dispatcher. The caller
 * suspends until loading finishes, whatever dispatcher it started on.
 */
package app.coroutines2

import app.billing.PlanResult
import com.valdaza.ui.feature.viewmodels.PremiumPlansViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PremiumPlansCoroutine(
    private val viewModel: PremiumPlansViewModel,
    private val billingResult: PlanResult,
) {
    suspend fun run() {
        val dispatcher = Dispatchers.Main
        withContext(dispatcher) {
            PlansLoadCoroutine(viewModel, billingResult).run()
        }
    }
}
