package com.valdaza.ui.feature.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import coroutines.ActivityUtil

import app.main.AppLogger
import app.game.AppSharedPrefUseCases
import app.coroutines2.SettingsSaveJob
import app.prefs.DefaultSharedPrefUseCases

import board.BoardFontSize

class SettingsScreenViewModel(
    val appSharedPrefUseCases: AppSharedPrefUseCases,
    val defaultSharedPrefUseCases: DefaultSharedPrefUseCases
) : ViewModel() {

    /**
     * Sound starts enabled.
     */
    val soundEnabledState = MutableLiveData(true)
    val soundEnabledStateView: MutableLiveData<Boolean> = soundEnabledState

    /**
     * Each change launches its own save job with the chosen size. Earlier saves are not cancelled.
     */
    fun updateTextSize(gameBoardTextSize: BoardFontSize) {
        AppLogger.launch(
            ActivityUtil.scopeOf(this),
            null,
            SettingsSaveJob(gameBoardTextSize, this, null),
            3
        )
    }
}
