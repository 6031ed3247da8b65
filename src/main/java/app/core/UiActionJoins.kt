package app.core

import androidx.lifecycle.LiveData
import app.ads.AdConfig
import app.events.GoalCloseEvent
import app.events.GoalScreenEvent
import com.valdaza.ui.feature.viewmodels.GoalScreenViewModel

/* Names UiActionHandler uses for existing members. */

/**
 * A preferences DataStore by its name, as DataStore's preferencesDataStore delegate holds it (its
 * members are private in the library): kind 0 produces the store's file.
 */
class PreferenceStoreDelegate(val name: String)

/** LiveData's value. */
fun <T> LiveData<T>.current(): T? = value

/** The goal session the goal screen selected. */
val GoalScreenViewModel.sessionRank: Int get() = goalIndex

/** The goal screen's event after its goal game was started: the dialog closes. */
val AdConfig.ONE: GoalScreenEvent get() = GoalCloseEvent

fun GoalScreenViewModel.publish(event: GoalScreenEvent) = handleAction(event)
