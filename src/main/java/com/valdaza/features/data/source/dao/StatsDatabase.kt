package com.valdaza.features.data.source.dao

import app.database.stats.StatsStore
import p1.x_2

/**
 * Database entry point for game stats.
 */
abstract class StatsDatabase : x_2() {
    /** DAO for player statistics. */
    abstract fun statsDao(): StatsStore
}
