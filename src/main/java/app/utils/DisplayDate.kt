package app.utils

import com.valdaza.features.domain.model.intermediate.MyDate
import java.time.Month
import java.time.format.TextStyle
import java.util.Locale

/** The date as shown on the active-plan card, e.g. "16 Dec 2026". */
fun MyDate.toDisplayDate(): String =
    "$day ${Month.of(month).getDisplayName(TextStyle.SHORT, Locale.ENGLISH)} $year"
