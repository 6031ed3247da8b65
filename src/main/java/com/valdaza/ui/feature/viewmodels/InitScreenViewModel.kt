/*
 * Starts the app's startup work from the init screen. One call applies settings for a StartupTask
 * and the other runs the initial checks, each launched as an untracked job in viewModelScope. Both
 * jobs end with the ViewModel's scope, and calling either method twice launches two jobs.
 */
package com.valdaza.ui.feature.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Job

import app.main.AppLogger
import app.game.AppSharedPrefUseCases
import app.coroutines2.ApplySettingsJob
import app.coroutines2.InitialChecksJob
import app.prefs.DefaultSharedPrefUseCases

import startup.StartupTask

class InitScreenViewModel(
    val appSharedPrefUseCases: AppSharedPrefUseCases,
    val defaultSharedPrefUseCases: DefaultSharedPrefUseCases
) : ViewModel() {

    val logTag = "InitScreenViewModel"

    var initJob: Job? = null

    fun initWithSettings(task: StartupTask) = Companion.initWithSettings(this, task)

    fun runInitialChecks() = Companion.runInitialChecks(this)

    companion object {

        @JvmStatic
        fun initWithSettings(model: InitScreenViewModel, task: StartupTask) {
            AppLogger.launch(model.viewModelScope, null, ApplySettingsJob(task, null), 3)
        }

        @JvmStatic
        fun runInitialChecks(model: InitScreenViewModel) {
            AppLogger.launch(model.viewModelScope, null, InitialChecksJob(model, null), 3)
        }

    }

}
