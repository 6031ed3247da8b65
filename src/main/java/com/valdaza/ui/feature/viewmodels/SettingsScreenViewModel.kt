/*
 * Loads and saves the settings screen's values. updateTextSize stores the board text size in a job
 * of its own. reloadSettings runs settingsLoadCoroutine and then reads each stored setting in turn
 * into its ThemeSettings LiveData.
 */
package com.valdaza.ui.feature.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.main.ThemeSettings
import app.game.AppSharedPrefUseCases
import app.coroutines2.settingsLoadCoroutine
import app.coroutines2.settingsSaveJob
import app.prefs.DefaultSharedPrefUseCases

import app.settings.BoardFontSize

class SettingsScreenViewModel(
    val appSharedPrefUseCases: AppSharedPrefUseCases,
    val defaultSharedPrefUseCases: DefaultSharedPrefUseCases
) : ViewModel() {

    /**
     * Whether GDPR consent applies (the revoke-consent card shows); starts true.
     */
    val gdprAppliesState = MutableLiveData(true)

    /**
     * Each call launches a new, untracked save, so quick successive changes can have several saves
     * running at once.
     */
    fun updateTextSize(gameBoardTextSize: BoardFontSize) {
        viewModelScope.launch { settingsSaveJob(gameBoardTextSize) }
    }

    /**
     * Reads the consent flag into gdprAppliesState, then the stored switches and board text size
     * into ThemeSettings. A failed read leaves that value as it was.
     */
    fun reloadSettings() {
        // viewModelScope runs on the main thread, so every read is moved to IO and its result is
        // written back on the main thread, as LiveData's value setter needs.
        viewModelScope.launch {
            settingsLoadCoroutine(this@SettingsScreenViewModel)
            val useCases = appSharedPrefUseCases
            // Reads run one after another in list order. The unchecked cast relies on each
            // getter's result type matching its paired LiveData's type; a mismatch would put a
            // wrongly typed value into that LiveData.
            listOf(
                useCases.gameSoundStateGetter::dispatch to ThemeSettings.audioEffectsEnabled,
                useCases.adSoundStateGetter::dispatch to ThemeSettings.adsMutedState,
                useCases.gameScoreVisibilityStateGetter::dispatch to ThemeSettings.scoreVisible,
                useCases.gameTimerVisibilityStateGetter::dispatch to ThemeSettings.timerVisible,
                useCases.stepVisibilityStateGetter::dispatch to ThemeSettings.stepsVisible,
                useCases.scoreAnimationStateGetter::dispatch to ThemeSettings.scoreAnimation,
                useCases.solvedNumberVisibilityStateGetter::dispatch to ThemeSettings.solvedNumbersVisible,
                useCases.gameBoardTextSizeGetter::dispatch to ThemeSettings.boardFontSize,
            ).forEach { (load, liveData) ->
                @Suppress("UNCHECKED_CAST")
                withContext(Dispatchers.IO) { load() }.onSuccess { (liveData as MutableLiveData<Any?>).value = it }
            }
        }
    }
}
