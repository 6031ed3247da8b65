/*
 * Copies the preferences map of the incoming state, which must be a MutablePreferences, lets func
 * edit the copy, and returns it, leaving the incoming map unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.datastore

import java.util.Collections

class MutablePreferencesCopier(val func: suspend (MutablePreferences) -> Unit) : suspend (Preferences) -> Preferences {

    override suspend operator fun invoke(state: Preferences): Preferences {
        val map = Collections.unmodifiableMap((state as MutablePreferences).preferencesMap)
        val mutPref = MutablePreferences(map.toMutableMap(), false)
        func(mutPref)
        return mutPref
    }
}
