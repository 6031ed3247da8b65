/*
 * Holds the main activity's navigation state, which starts at Checks, and the current destination
 * id, which starts at the home item.
 */
package com.valdaza.ui.feature.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.fourshape.numbermatch.R

import app.main.Checks

class MainActivityViewModel : ViewModel() {
    val navigationState = MutableLiveData<Any>(Checks)
    val navigationStateView: MutableLiveData<Any> = navigationState

    var currentNavId: Int = R.id.nav_home
}
