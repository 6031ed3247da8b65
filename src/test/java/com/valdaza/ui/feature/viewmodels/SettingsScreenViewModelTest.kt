/*
 * Checks that SettingsScreenViewModel's jobs write each setting to storage and publish it in
 * ThemeSettings. Each view model and each read gets a new SingletonComponentImpl over the test
 * application, so reads go through fresh use cases rather than those that wrote. The switch jobs
 * are suspend calls run in runBlocking and checked right after they return. The text size and
 * reload work is launched, so awaitMain idles the main looper until the published value arrives.
 */
package com.valdaza.ui.feature.viewmodels

import android.os.Looper
import androidx.lifecycle.LiveData
import app.appmodule.ContextModule
import app.coroutines2.SettingsApplyCoroutine
import app.coroutines2.SettingsToggleCoroutine
import app.coroutines2.SettingsToggleCoroutine2
import app.coroutines2.settingsSaveCoroutine
import app.coroutines2.settingsSaveTask
import app.coroutines2.settingsSyncJob
import app.coroutines2.settingsToggleHandler
import app.coroutines2.settingsToggleSaver
import app.game.AppSharedPrefUseCases
import app.main.Checks
import app.main.DarkTheme
import app.main.LightTheme
import app.main.ThemeSettings
import app.pelrevel.SingletonComponentImpl
import app.prefs.DefaultSharedPrefUseCases
import app.settings.AlternateSettingValue
import app.settings.BoardFontMedium
import app.settings.BoardFontSmall
import kotlinx.coroutines.runBlocking
import n6.DefaultSharedPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsScreenViewModelTest {

    /** A fresh component each time, so its use cases read the stored values anew. */
    private fun component() = SingletonComponentImpl(ContextModule(RuntimeEnvironment.getApplication()))

    /**
     * Every check reads through a new set of use cases, so the value comes from storage.
     */
    private fun newUseCases() = component().provider8.get() as AppSharedPrefUseCases

    private fun newViewModel() = component().let {
        // The view model takes the two use-case sets from provider8 and provider12 of the same new
        // component.
        SettingsScreenViewModel(it.provider8.get() as AppSharedPrefUseCases, it.provider12.get() as DefaultSharedPrefUseCases)
    }

    /** Lets what the view model launched finish: its IO work, then its steps on the main looper. */
    private fun awaitMain(done: () -> Boolean) {
        // Up to 200 rounds 10 ms apart. If the condition never holds it simply returns, and the
        // assertions after it report the missing value.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun eachSwitchIsStoredAndSetsItsLiveValue() = runBlocking {
        val vm = newViewModel()
        // Selector order of SettingsSwitchAction: the job, the stored value read back, the live
        // value under the settings screen's name and, where another screen reads it under another
        // name, that one too.
        val switches = listOf<Triple<suspend (Boolean) -> Unit, suspend (AppSharedPrefUseCases) -> Result<Any?>, List<LiveData<*>>>>(
            Triple({ b -> SettingsToggleCoroutine(vm, b).run() }, { it.gameSoundStateGetter.dispatch() }, listOf(ThemeSettings.audioEffectsEnabled, ThemeSettings.SoundCollector)),
            Triple({ b -> settingsToggleHandler(vm, b) }, { it.adSoundStateGetter.dispatch() }, listOf(ThemeSettings.adsMutedState, ThemeSettings.appMutedState)),
            Triple({ b -> settingsSaveCoroutine(vm, b) }, { it.gameScoreVisibilityStateGetter.dispatch() }, listOf(ThemeSettings.scoreVisible)),
            Triple({ b -> settingsToggleSaver(vm, b) }, { it.gameTimerVisibilityStateGetter.dispatch() }, listOf(ThemeSettings.timerVisible)),
            Triple({ b -> SettingsToggleCoroutine2(vm, b) }, { it.stepVisibilityStateGetter.dispatch() }, listOf(ThemeSettings.stepsVisible)),
            Triple({ b -> vm.settingsSaveTask(b) }, { it.scoreAnimationStateGetter.dispatch() }, listOf(ThemeSettings.scoreAnimation)),
            Triple({ b -> SettingsApplyCoroutine(vm, b) }, { it.solvedNumberVisibilityStateGetter.dispatch() }, listOf(ThemeSettings.solvedNumbersVisible)),
        )
        for ((index, switch) in switches.withIndex()) {
            val (job, stored, live) = switch
            // Each switch is set off, then on, so the check holds whatever the stored default was
            // and leaves every switch on.
            for (value in listOf(false, true)) {
                job(value)
                // getOrThrow makes a failed read fail the test instead of being compared as null.
                assertEquals("stored, selector $index", value, stored(newUseCases()).getOrThrow())
                live.forEach { assertEquals("live, selector $index", value, it.value) }
            }
        }
        // Day and dark mode: the theme is stored and applied with its colours.
        for ((theme, colors) in listOf(DarkTheme to Checks.darkColors, LightTheme to Checks.lightColors)) {
            // Dark then light, so the test ends on the light theme. currentTheme must be the very
            // colour object for that theme, hence assertSame.
            settingsSyncJob(theme, vm)
            assertEquals(theme, newUseCases().appThemeStateGetter.dispatch().getOrThrow())
            assertEquals(theme, ThemeSettings.themeLiveData.value)
            assertSame(colors, ThemeSettings.currentTheme)
        }
    }

    @Test
    fun textSizeIsStoredAndPublished() {
        val vm = newViewModel()
        // After the first size, each differs from the one before, so every wait sees a new value.
        for (size in listOf(BoardFontSmall, AlternateSettingValue, BoardFontMedium)) {
            vm.updateTextSize(size)
            awaitMain { ThemeSettings.boardFontSizeLiveData.value == size }
            // Both boardFontSizeLiveData and textSizeLiveData carry the size, and so does the
            // store.
            assertEquals(size, ThemeSettings.textSizeLiveData.value)
            assertEquals(size, runBlocking { newUseCases().gameBoardTextSizeGetter.dispatch().getOrThrow() })
        }
    }

    @Test
    fun reloadSettingsLoadsStoredValuesAndTheConsentFlag() {
        val stored = newUseCases()
        // The stored values disagree with the live ones set below, so reloadSettings has to
        // replace each live value with the stored one. Ads muted goes true to false, timer and
        // solved numbers go true to false, and the font goes small to AlternateSettingValue.
        runBlocking {
            stored.adSoundStateSetter.dispatchWithFlag(false)
            stored.gameTimerVisibilityStateSetter.dispatchWithFlag(false)
            stored.solvedNumberVisibilityStateSetter.dispatchWithFlag(false)
            stored.gameBoardTextSizeSetter.saveBoardFontSize(AlternateSettingValue)
        }
        // gdprApplies stored as 0 in the default preferences makes gdprAppliesState false after
        // reload.
        DefaultSharedPref(RuntimeEnvironment.getApplication()).get().edit().putInt("IABTCF_gdprApplies", 0).apply()
        // Sound is not stored in this test, yet the false set here comes back true after reload.
        ThemeSettings.updateSoundEnabledState(false)
        ThemeSettings.updateAdsMutedState(true)
        ThemeSettings.updateTimerVisibility(true)
        ThemeSettings.updateSolvedNumbersVisibility(true)
        ThemeSettings.updateTextSize(BoardFontSmall)

        val vm = newViewModel()
        vm.reloadSettings()
        awaitMain { ThemeSettings.boardFont.value == AlternateSettingValue }
        assertEquals(false, ThemeSettings.adsMutedState.value)
        assertEquals(false, ThemeSettings.timerVisible.value)
        assertEquals(false, ThemeSettings.solvedNumbersVisible.value)
        assertEquals(true, ThemeSettings.audioEffectsEnabled.value)
        assertEquals(false, vm.gdprAppliesState.value)
    }
}
