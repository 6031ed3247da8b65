@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.datastore

/** The DataStore preference types under the names this package's edit lambdas use. */
typealias Preferences = androidx.datastore.preferences.core.Preferences
typealias MutablePreferences = androidx.datastore.preferences.core.MutablePreferences

/** `frozen.set(true)` in the edit lambdas is MutablePreferences.freeze() (internal to DataStore). */
val MutablePreferences.frozen: FreezeFlag get() = FreezeFlag(this)

class FreezeFlag(val preferences: MutablePreferences) {
    fun set(frozen: Boolean) {
        if (frozen) preferences.freeze()
    }
}

/** A preference's key (its name and value type). */
typealias PreferencesKey<T> = androidx.datastore.preferences.core.Preferences.Key<T>
