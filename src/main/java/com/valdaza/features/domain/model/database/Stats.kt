/*
 * Defines one stats record that Room stores in the stats table and Moshi reads and writes as JSON,
 * using the same snake-case names for the two renamed fields in both.
 */
package com.valdaza.features.domain.model.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A null id lets Room assign the key on insert.
 */
@JsonClass(generateAdapter = true)
@Entity(tableName = "stats")
data class Stats(
    @PrimaryKey(autoGenerate = true) @Json(name = "id") val id: Int? = null,
    @ColumnInfo(name = "m_type") @Json(name = "m_type") val mainType: Int,
    @Json(name = "level") val level: Int,
    @Json(name = "year") val year: Int,
    @Json(name = "month") val month: Int,
    @Json(name = "day") val day: Int,
    @Json(name = "score") val score: Int,
    @Json(name = "step") val step: Int,
    @Json(name = "time") val time: Int,
    @Json(name = "completion") val completion: Int,
    @ColumnInfo(name = "r_c_limit") @Json(name = "r_c_limit") val rowControlLimit: Int,
)
