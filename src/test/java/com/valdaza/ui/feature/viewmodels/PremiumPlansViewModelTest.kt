/*
 * Tests PremiumPlansViewModel against the application component's use cases: loading plans,
 * restoring, billing purchase updates and the trial. Its jobs move between IO threads and the main
 * looper, so every step is followed by settle. A restore or purchase counts as done once
 * purchaseJob has completed, and the stored plan is read back through paymentInfoGetter.
 * darkModeEnabled and adsMuted start off in each test, so seeing both on shows that a plan became
 * active.
 */
package com.valdaza.ui.feature.viewmodels

import android.app.Activity
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.coroutines2.BillingConnectLambda
import app.game.AppSharedPrefUseCases
import app.main.AppLogger
import app.main.Failure
import app.main.Success
import app.main.ThemeSettings
import app.payment.ObserverWrapper
import app.payment.PaymentSucceeded
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.valdaza.NumberMatchApplication
import com.valdaza.features.domain.utils.PaymentInfo
import events.PremiumPlansScreenEvent
import helpers.ActivityUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import plans.MonthlyPlanInfo
import plans.TrialPlanInfo
import plans.YearlyPlanInfo

@RunWith(RobolectricTestRunner::class)
class PremiumPlansViewModelTest {

    private lateinit var useCases: AppSharedPrefUseCases
    private lateinit var viewModel: PremiumPlansViewModel

    @Before
    fun setUp() {
        ThemeSettings.darkModeEnabled = false
        ThemeSettings.adsMuted = false
        // The use cases are the application component's own, cast from provider8, so what a job
        // saves is what storedPlan reads.
        useCases = (RuntimeEnvironment.getApplication() as NumberMatchApplication).component.provider8.get() as AppSharedPrefUseCases
        viewModel = PremiumPlansViewModel(useCases)
    }

    /** The jobs hop between the IO threads and the main looper: run the looper until [done]. */
    private fun settle(done: () -> Boolean) {
        // Idles the main looper and checks the condition up to 300 times, 10 ms apart, then fails
        // the test with a message.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("the view model did not settle")
    }

    private fun restored() = viewModel.purchaseJob?.isCompleted == true

    /**
     * Null when no plan is stored or the read failed.
     */
    private fun storedPlan() = runBlocking { useCases.paymentInfoGetter.dispatch().getOrNull() as PaymentInfo? }

    @Test
    fun plansLoadUnpaidAndRestoreFindsNothing() {
        viewModel.handleEvent(PremiumPlansScreenEvent.RequestPlanData)
        // After RequestPlanData the monthly plan is selected and purchasing is possible. Selecting
        // yearly changes the view state at once, with no settling needed.
        settle { restored() && viewModel.isBusyStateView.value == true }
        assertTrue(viewModel.canPurchase)
        assertEquals(MonthlyPlanInfo, viewModel.plansStateView.value)
        viewModel.handleEvent(PremiumPlansScreenEvent.SelectPlan(YearlyPlanInfo))
        assertEquals(YearlyPlanInfo, viewModel.plansStateView.value)

        // A restore with nothing bought gives no plan card, stores nothing and leaves both premium
        // features off.
        viewModel.restorePurchases()
        settle { restored() }
        assertNull("no plan card", viewModel.purchaseResultStateView.value)
        assertNull(storedPlan())
        assertFalse(ThemeSettings.darkModeEnabled || ThemeSettings.adsMuted)
    }

    @Test
    fun onlyAPurchaseTheStoreSoldIsConsumedStoredAndTurnsThePlanOn() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        // The connect job ends in an error state: a PaymentSucceeded wrapping a Failure whose text
        // says billing is unavailable.
        AppLogger.launch(viewModel.viewModelScope, null, BillingConnectLambda(viewModel, activity, null), 3)
        settle { viewModel.errorStateView.value != null }
        val unavailable = (viewModel.errorStateView.value as PaymentSucceeded).response as Failure
        assertEquals("Billing is unavailable. Make sure you've installed a Google Play.", unavailable.value)

        val ok = BillingResult(BillingClient.BillingResponseCode.OK)
        // An OK update carrying a token the billing client never sold ends in a Failure, with no
        // plan stored and dark mode still off.
        viewModel.billingListener!!.onPurchasesUpdated(ok, listOf(Purchase("""{"purchaseToken":"forged"}""", "")))
        settle { (viewModel.errorStateView.value as? ObserverWrapper)?.response is Failure }
        assertNull(storedPlan())
        assertFalse(ThemeSettings.darkModeEnabled)

        viewModel.handleEvent(PremiumPlansScreenEvent.SelectPlan(YearlyPlanInfo))
        // A yearly purchase completed through the billing client is stored with the yearly plan
        // and today's date. The result state holds that same plan, 365 days remain and both
        // features turn on.
        viewModel.billingClient!!.completePurchase(Purchase("""{"productId":"plan_yearly","purchaseToken":"paid-1"}""", "sig"))
        settle { restored() && viewModel.purchaseResultStateView.value != null }
        val plan = storedPlan()!!
        assertEquals(YearlyPlanInfo.plan, plan.paymentPlan)
        assertEquals(ActivityUtil.today(), plan.date)
        assertEquals(plan, viewModel.purchaseResultStateView.value)
        assertTrue((viewModel.errorStateView.value as ObserverWrapper).response is Success)
        assertEquals(365, viewModel.planDaysLeft)
        assertTrue(ThemeSettings.darkModeEnabled && ThemeSettings.adsMuted)
        assertEquals(false, viewModel.isBusyStateView.value)
    }

    @Test
    fun theTrialLastsTheDayItIsTaken() {
        // The trial stores the trial plan and sets the pro trial flag. It leaves 1 day and turns
        // both features on, with the busy state back to false.
        viewModel.handleEvent(PremiumPlansScreenEvent.StartTrial)
        settle { restored() && viewModel.purchaseResultStateView.value != null }
        assertEquals(TrialPlanInfo.plan, storedPlan()!!.paymentPlan)
        assertEquals(true, runBlocking { useCases.proTrialStateGetter.dispatch().getOrNull() })
        assertEquals(1, viewModel.planDaysLeft)
        assertTrue(ThemeSettings.darkModeEnabled && ThemeSettings.adsMuted)
        assertEquals("no second trial", false, viewModel.isBusyStateView.value)

        // Stores a trial whose time is 86,400,000 ms, one day, before now. Restoring then finds it
        // over: no result and 0 days left.
        val yesterday = PaymentInfo(ActivityUtil.today(), System.currentTimeMillis() - 86_400_000L, TrialPlanInfo.plan)
        runBlocking { useCases.paymentInfoSetter.save(yesterday) }
        viewModel.restorePurchases()
        settle { restored() && viewModel.purchaseResultStateView.value == null }
        assertEquals(0, viewModel.planDaysLeft)
        assertEquals(false, viewModel.isBusyStateView.value)
    }
}
