package core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ActivityUtil {

    /** The activity [context] is or wraps, or null when it wraps none (the application context). */
    @JvmStatic
    fun findActivity(context: Context): Activity? {
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }
}
