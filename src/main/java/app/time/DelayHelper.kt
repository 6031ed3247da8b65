package app.time

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Dates of epoch milliseconds as the app shows them (t4.DelayHelper.formatDate's form). */
object DelayHelper {
    fun formatDate(ms: Long): String = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(Date(ms))
}
