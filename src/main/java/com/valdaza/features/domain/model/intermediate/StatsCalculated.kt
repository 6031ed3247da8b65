/*
 * Ten integer statistics, each serialized under a JSON key equal to its property name. The paired
 * adapter requires every key and rejects null values.
 */
package com.valdaza.features.domain.model.intermediate

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatsCalculated(
    @Json(name = "totalCompleted") val totalCompleted: Int,
    @Json(name = "maxTime") val maxTime: Int,
    @Json(name = "minTime") val minTime: Int,
    @Json(name = "avgTime") val avgTime: Int,
    @Json(name = "totalTime") val totalTime: Int,
    @Json(name = "totalScore") val totalScore: Int,
    @Json(name = "minScore") val minScore: Int,
    @Json(name = "maxScore") val maxScore: Int,
    @Json(name = "avgScore") val avgScore: Int,
    @Json(name = "bestStepsPerSession") val bestStepsPerSession: Int,
)
