/*
 * Holds one session cell as an immutable value: integer attributes, row and column indices, float
 * center coordinates and a connector touch flag, each mapped to a JSON key of the same name.
 */
package com.valdaza.ui.feature.navigation.goal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi serializes this class through SessionCellJsonAdapter rather than
 * by reflection.
 */
@JsonClass(generateAdapter = true)
data class SessionCell(
    @Json(name = "rank") val rank: Int,
    @Json(name = "status") val status: Int,
    @Json(name = "level") val level: Int,
    @Json(name = "value") val value: Int,
    @Json(name = "sessionRank") val sessionRank: Int,
    @Json(name = "property") val property: Int,
    @Json(name = "rowLocation") val rowLocation: Int,
    @Json(name = "colLocation") val colLocation: Int,
    @Json(name = "centerX") val centerX: Float,
    @Json(name = "centerY") val centerY: Float,
    @Json(name = "connectorTouchState") val connectorTouchState: Boolean
)
