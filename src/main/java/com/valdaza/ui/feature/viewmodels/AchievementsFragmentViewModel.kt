/*
 * Holds the achievements page's state. One Achievement LiveData starts as an empty Achievement and
 * is exposed under three names, and a Boolean flag starts true and is exposed under two.
 */
package com.valdaza.ui.feature.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import kotlinx.coroutines.Job

import com.valdaza.features.domain.model.intermediate.Achievement

import app.game.AppSharedPrefUseCases

class AchievementsFragmentViewModel(
    val appSharedPrefUseCases: AppSharedPrefUseCases,
) : ViewModel() {

    var loadJob: Job? = null

    val achievementState: MutableLiveData<Achievement> = MutableLiveData(Achievement(
    ))
    /**
     * This is the same object as achievementState, not a copy, so a value set through either name
     * is seen through both.
     */
    val achievements: MutableLiveData<Achievement> = achievementState
    /** The same again, under the achievements page's name. */
    val achievement: MutableLiveData<Achievement> = achievementState
    val boolState: MutableLiveData<Boolean> = MutableLiveData(true)
    val boolStateView: MutableLiveData<Boolean> = boolState
}
