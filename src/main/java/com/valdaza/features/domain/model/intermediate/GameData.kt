/*
 * Holds a game's counters, clock, score, date and board, with the board stored as rows of nullable
 * Cell entries. Moshi maps each property to the JSON key named in @Json, and rowControlLimit is
 * read from "addRowLimit".
 */
package com.valdaza.features.domain.model.intermediate

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valdaza.features.domain.core.structure.Cell

@JsonClass(generateAdapter = true)
data class GameData(
	@Json(name = "addRowLimit") val rowControlLimit: Int,
	@Json(name = "level") val level: Int,
	@Json(name = "gameType") val gameType: Int,
	@Json(name = "date") val date: MyDate,
	@Json(name = "clockSeconds") val clockSeconds: Int,
	@Json(name = "score") val score: Int,
	@Json(name = "step") val step: Int,
	@Json(name = "recordId") val recordId: Int,
	@Json(name = "data") val data: List<List<Cell?>>,
	@Json(name = "addNumbersCount") val addNumbersCount: Int,
	@Json(name = "hintCount") val hintCount: Int
)
