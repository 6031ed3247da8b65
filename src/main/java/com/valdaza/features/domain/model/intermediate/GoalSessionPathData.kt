/*
 * Pairs a two-dimensional SessionCell board with a MyDate, with each JSON key equal to its
 * property name.
 */
package com.valdaza.features.domain.model.intermediate

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valdaza.ui.feature.navigation.goal.SessionCell

@JsonClass(generateAdapter = true)
data class GoalSessionPathData(
    @Json(name = "board") val board: Array<Array<SessionCell>>,
    @Json(name = "date") val date: MyDate
)
