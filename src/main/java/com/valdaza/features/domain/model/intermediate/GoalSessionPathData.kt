package com.valdaza.features.domain.model.intermediate

import app.json.Json
import app.json.JsonClass
import com.valdaza.ui.feature.navigation.goal.SessionCell

/**
 * Equality compares the board arrays by reference, not by content.
 */
@JsonClass(generateAdapter = true)
data class GoalSessionPathData(
    @Json(name = "board") val board: Array<Array<SessionCell>>,
    @Json(name = "date") val date: MyDate
)
