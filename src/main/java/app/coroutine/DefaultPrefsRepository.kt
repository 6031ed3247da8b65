package app.coroutine

import o6.DefaultAppStorage

/**
 * Reads the IAB TCF consent keys from the default preferences. Like PrefsStore, every method
 * catches any Exception, prints it and returns Result.failure.
 */
class DefaultPrefsRepository(val storage: DefaultAppStorage) {

    /**
     * Purpose 1 (store and access information on a device) is the first character of
     * "IABTCF_PurposeConsents"; no string stored reads as no consent.
     */
    suspend fun loadPurposeOneConsent(): Result<Boolean> = try {
        Result.success(storage.preferences.get().getString("IABTCF_PurposeConsents", null).orEmpty().startsWith("1"))
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }

    /**
     * True when the consent SDK stored "IABTCF_gdprApplies" as 1, i.e. consent applies to this user.
     */
    suspend fun loadGdprApplies(): Result<Boolean> = try {
        Result.success(storage.preferences.get().getInt("IABTCF_gdprApplies", 0) == 1)
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }
}
