package n6

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's own SharedPreferences file, where PrefsStore keeps every setting.
 */
class AppSharedPref(private val context: Context) {

    fun get(): SharedPreferences = context.getSharedPreferences("app_shared_pref", Context.MODE_PRIVATE)
}
