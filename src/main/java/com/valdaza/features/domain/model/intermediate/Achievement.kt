/*
 * Holds twelve achievement flags and maps each one to a short JSON key with Moshi's @Json. Every
 * flag defaults to false, so when the paired adapter reads a JSON object that lacks a key, that
 * flag is false.
 */
package com.valdaza.features.domain.model.intermediate

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Achievement(
	@Json(name = "v") val vertical: Boolean = false,
	@Json(name = "v_wd") val verticalWithDistance: Boolean = false,
	@Json(name = "h") val horizontal: Boolean = false,
	@Json(name = "h_wd") val horizontalWithDistance: Boolean = false,
	@Json(name = "d") val diagonal: Boolean = false,
	@Json(name = "d_wd") val diagonalWithDistance: Boolean = false,
	@Json(name = "lf") val lastFirst: Boolean = false,
	@Json(name = "lf_wd") val lastFirstWithDistance: Boolean = false,
	@Json(name = "s_row_clr") val singleRowClear: Boolean = false,
	@Json(name = "m_row_clr") val multipleRowClear: Boolean = false,
	@Json(name = "step_clr") val stepClear: Boolean = false,
	@Json(name = "session_clr") val sessionClear: Boolean = false
)
