package app.datastore

// Applies the transform and freezes the resulting preferences.
class PreferencesEditor(val transform: suspend (Preferences) -> Preferences) : suspend (Preferences) -> Preferences {
    override suspend operator fun invoke(state: Preferences): Preferences {
        // The transform must return MutablePreferences or this throws. The result is marked frozen
        // before it is returned.
        val result = transform(state)
        (result as MutablePreferences).frozen.set(true)
        return result
    }
}
