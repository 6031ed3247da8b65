/*
 * Holds ten statistics values that are already formatted as strings, each defaulting to a dash
 * placeholder so a missing value still renders. Moshi reads and writes it through a generated
 * adapter that uses the same JSON names.
 */
package com.valdaza.features.domain.model.presentation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatsCalculated(
    @Json(name = "totalCompleted") val totalCompleted: String = "----",
    @Json(name = "maxTime") val maxTime: String = "--:--",
    @Json(name = "minTime") val minTime: String = "--:--",
    @Json(name = "avgTime") val avgTime: String = "--:--",
    @Json(name = "totalTime") val totalTime: String = "--:--",
    @Json(name = "totalScore") val totalScore: String = "----",
    @Json(name = "minScore") val minScore: String = "----",
    @Json(name = "maxScore") val maxScore: String = "----",
    @Json(name = "avgScore") val avgScore: String = "----",
    @Json(name = "bestStepsPerSession") val bestStepsPerSession: String = "----"
)
