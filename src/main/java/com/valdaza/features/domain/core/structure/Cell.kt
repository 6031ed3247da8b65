package com.valdaza.features.domain.core.structure

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents a single cell on the game board.
 */
@JsonClass(generateAdapter = true)
data class Cell(
    @Json(name = "row")
    var row :Int,
    @Json(name = "col")
    var col :Int,
    @Json(name = "value")
    var value : Int,
    @Json(name = "isSolved")
    var solvedState : Boolean
)
