package androidx.appcompat.widget

import app.coroutine.DefaultPrefsRepository

/**
 * Reads whether IAB TCF consent applies (GDPR) to the user.
 */
class m_2(val repository: DefaultPrefsRepository) {

    suspend fun p(): Result<Boolean> = repository.loadGdprApplies()
}
