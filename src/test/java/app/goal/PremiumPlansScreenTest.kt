/*
 * Checks the plans screens under Robolectric, with purchases fed through the billing client the
 * view model holds. The first test opens the plans tab of MainActivity and waits for the purchase
 * job. It checks the no-plan card and the monthly default, switches to yearly and taps buy, which
 * only opens a dialog. Only a purchase completed through the billing client turns on the
 * active-plan card. The second test checks the same start state and plan switch on
 * PaymentActivity.
 */
package app.goal

import android.view.View
import android.widget.TextView
import app.main.ThemeSettings
import com.android.billingclient.api.Purchase
import com.fourshape.numbermatch.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valdaza.MainActivity
import com.valdaza.PaymentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import plans.MonthlyPlanInfo
import plans.YearlyPlanInfo
import testing.waitUntil

/** The plans tab and the payment screen, with the billing stand-in. */
@RunWith(RobolectricTestRunner::class)
class PremiumPlansScreenTest {

    @Test
    fun thePlansTabSellsOnlyThroughTheStore() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { activity.findViewById<View>(R.id.bottom_navigation) != null }
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.nav_plans
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as PremiumPlansFragment
        val vm = fragment.getViewModel()
        // Reads the cards only after the purchase job finishes, since that job decides which card
        // shows.
        waitUntil { vm.purchaseJob?.isCompleted == true }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.no_plan_active_cv).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.active_plan_cv).visibility)
        // Monthly is the selected plan until the yearly card is clicked.
        assertEquals(MonthlyPlanInfo, vm.plansStateView.value)

        activity.findViewById<View>(R.id.yearly_plan).performClick()
        assertEquals(YearlyPlanInfo, vm.plansStateView.value)
        activity.findViewById<View>(R.id.purchase_plan_btn).performClick()
        // Buying only opens a dialog; the plan flag stays off and the no-plan card stays until a
        // purchase is completed.
        waitUntil { ShadowDialog.getLatestDialog() != null }
        assertFalse(ThemeSettings.darkModeEnabled)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.no_plan_active_cv).visibility)

        // Feeds the billing client a purchase of plan_yearly in the Play Billing JSON form; the
        // screen must then switch to the active yearly plan.
        vm.billingClient!!.completePurchase(Purchase("""{"productId":"plan_yearly","purchaseToken":"paid-1"}""", "sig"))
        waitUntil { activity.findViewById<View>(R.id.active_plan_cv).visibility == View.VISIBLE }
        assertEquals("Active Plan: Yearly", activity.findViewById<TextView>(R.id.active_plan_title_tv).text.toString())
        // The yearly plan shows 365 days of validity.
        assertEquals("365 days validity", activity.findViewById<TextView>(R.id.active_plan_validity_tv).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.no_plan_active_cv).visibility)
    }

    @Test
    fun thePaymentScreenShowsThePlansWithNoPlanRestored() {
        val activity = Robolectric.buildActivity(PaymentActivity::class.java).setup().get()
        val vm = activity.premiumViewModel
        // Waits on the purchase job exactly as on the plans tab before reading the cards.
        waitUntil { vm.purchaseJob?.isCompleted == true }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.no_plan_active_cv).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.active_plan_cv).visibility)
        activity.findViewById<View>(R.id.yearly_plan).performClick()
        assertEquals(YearlyPlanInfo, vm.plansStateView.value)
    }
}
