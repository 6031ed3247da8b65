package n6

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/**
 * The default SharedPreferences, where the consent SDK stores the IAB TCF keys.
 */
class DefaultSharedPref(private val context: Context) {

    @Suppress("DEPRECATION")
    fun get(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
}
