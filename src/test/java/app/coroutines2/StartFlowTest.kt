/*
 * Runs the app's start flow under Robolectric. One test launches MainActivity from a cleared
 * consent state and waits for the bottom navigation, then checks that consent started the ads. The
 * other seeds stored preferences and reruns adsFreeInitCoroutine, checking how the stored ads-free
 * start time and payment set ThemeSettings. Each start() waits until the coroutine's job
 * completes, so every assertion sees that run's writes.
 */
package app.coroutines2

import android.os.Looper
import app.game.AppSharedPrefUseCases
import app.main.ConsentManager
import app.main.ThemeSettings
import app.prefs.DefaultSharedPrefUseCases
import com.fourshape.numbermatch.R
import com.valdaza.MainActivity
import com.valdaza.NumberMatchApplication
import com.valdaza.features.domain.model.intermediate.MyDate
import com.valdaza.features.domain.utils.PaymentInfo
import com.valdaza.ui.feature.viewmodels.InitScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import n6.AppSharedPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartFlowTest {

    private val app = RuntimeEnvironment.getApplication() as NumberMatchApplication
    private val useCases = app.component.provider8.get() as AppSharedPrefUseCases
    private val model = InitScreenViewModel(useCases, app.component.provider12.get() as DefaultSharedPrefUseCases)
    /**
     * One day in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000.
     */
    private val day = 86_400_000L

    /**
     * Polls up to 100 times, sleeping 50 ms and draining the main looper between checks, about 5
     * seconds at most. On timeout it returns silently and leaves the failure to the caller's
     * assertion.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 100) {
            if (done()) return
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun start() {
        // Launched on Dispatchers.Main, which here runs on the main looper, so the job only
        // advances while idleUntil idles that looper.
        val job = CoroutineScope(Dispatchers.Main).launch { adsFreeInitCoroutine(model, app, {}) }
        idleUntil { job.isCompleted }
        assertTrue(job.isCompleted)
    }

    @Test
    fun theStartGoesThroughConsentToTheMainScreen() {
        // Resets the consent state, so this launch has to go through consent and start the ads
        // again.
        ConsentManager.consentInformation = null
        ConsentManager.adsInitialized.set(false)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { activity.findViewById<android.view.View>(R.id.bottom_navigation) != null }
        assertNotNull(activity.findViewById<android.view.View>(R.id.bottom_navigation))
        assertTrue("the consent step started the ads", ConsentManager.adsInitialized.get())
    }

    @Test
    fun storedAdsFreeStartAndPlanSetTheThemeSettings() = runBlocking {
        // Empties the stored preferences, so the first start() sees a first run.
        AppSharedPref(app).get().edit().clear().commit()
        // Stores sound off to check that the start copies it into ThemeSettings.soundEnabled.
        useCases.gameSoundStateSetter.dispatchWithFlag(false)
        val before = System.currentTimeMillis()
        start()
        assertTrue("first run goes ads-free", ThemeSettings.adsMuted)
        // The ads-free start time is written during this run, so it is not earlier than before.
        assertTrue((useCases.adsFreeBeginStateGetter.dispatch().getOrThrow() as Long) >= before)
        assertEquals(false, ThemeSettings.soundEnabled.value)
        assertFalse(ThemeSettings.darkModeEnabled)

        // A start three days back ends the ads-free period and one day back keeps it, so the
        // period lies between one and three days.
        useCases.adsFreeBeginStateSetter.save(System.currentTimeMillis() - 3 * day)
        start()
        assertFalse("three days after the first run", ThemeSettings.adsMuted)
        useCases.adsFreeBeginStateSetter.save(System.currentTimeMillis() - day)
        start()
        assertTrue("one day after the first run", ThemeSettings.adsMuted)

        val today = MyDate(1, 1, 2024)
        // Only the paid time and the last number vary across these three payments; the date part
        // stays the same.
        useCases.paymentInfoSetter.save(PaymentInfo(today, System.currentTimeMillis(), 10))
        start()
        assertTrue("monthly plan paid today", ThemeSettings.darkModeEnabled)
        // Paid 31 days back, a month-long plan has run out.
        useCases.paymentInfoSetter.save(PaymentInfo(today, System.currentTimeMillis() - 31 * day, 10))
        start()
        assertFalse("monthly plan paid 31 days ago", ThemeSettings.darkModeEnabled)
        // Going by these messages, a last value of 10 counts as the monthly plan and 5 as the free
        // trial, which does not turn darkModeEnabled on.
        useCases.paymentInfoSetter.save(PaymentInfo(today, System.currentTimeMillis(), 5))
        start()
        assertFalse("the free trial is no paid plan", ThemeSettings.darkModeEnabled)
    }
}
