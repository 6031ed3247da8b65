/*
 * Holds a day, month and year as plain integers under matching JSON keys.
 */
package com.valdaza.features.domain.model.intermediate

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyDate(
    @Json(name = "day") val day: Int,
    @Json(name = "month") val month: Int,
    @Json(name = "year") val year: Int,
)
