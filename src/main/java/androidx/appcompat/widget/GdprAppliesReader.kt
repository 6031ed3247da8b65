package androidx.appcompat.widget

import app.coroutine.DefaultPrefsRepository

/**
 * Reads whether IAB TCF consent applies (GDPR) to the user.
 */
class GdprAppliesReader(val repository: DefaultPrefsRepository) {

    suspend fun load(): Result<Boolean> = repository.loadGdprApplies()
}
