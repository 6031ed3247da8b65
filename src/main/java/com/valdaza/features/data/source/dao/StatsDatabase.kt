package com.valdaza.features.data.source.dao

import androidx.room.Database
import androidx.room.RoomDatabase
import app.database.stats.StatsStore
import com.valdaza.features.domain.model.database.Stats

/**
 * Database entry point for game stats.
 */
@Database(entities = [Stats::class], version = 2, exportSchema = false)
abstract class StatsDatabase : RoomDatabase() {
    /** DAO for player statistics. */
    abstract fun statsDao(): StatsStore
}
