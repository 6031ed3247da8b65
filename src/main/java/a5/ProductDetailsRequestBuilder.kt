package a5

import app.coroutine.DefaultPrefsRepository

/**
 * Despite its name, reads whether the user gave IAB TCF purpose-1 consent.
 */
class ProductDetailsRequestBuilder(val repository: DefaultPrefsRepository) {

    suspend fun load(): Result<Boolean> = repository.loadPurposeOneConsent()
}
