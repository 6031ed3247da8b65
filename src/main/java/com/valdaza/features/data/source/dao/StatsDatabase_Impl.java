/*
 * A Room database holding a single `stats` table. createOpenHelper builds a RoomOpenHelper whose
 * delegate creates, drops, validates and opens that schema, and hands it to the configured SQLite
 * helper factory. Opening the database stores it and starts the invalidation tracker, which
 * watches only `stats`. clearAllTables deletes all rows inside a transaction, then checkpoints and
 * vacuums the file. statsDao builds one StatsStore per database lazily and returns the same store
 * from then on.
 */
package com.valdaza.features.data.source.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.database.stats.StatsStore;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The implementation Room.databaseBuilder(...).build() looks up by name. The identity hash is the
 * MD5 of the stats CREATE TABLE statement; it must change whenever the schema changes.
 */
public final class StatsDatabase_Impl extends StatsDatabase {
    /**
     * Volatile so that a store published under the lock in statsDao is visible to threads that
     * read it on the unlocked fast path.
     */
    private volatile StatsStore _statsStore;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 2 is the schema version RoomOpenHelper compares with the file's version to choose
        // between creating, migrating or just opening. Both hash arguments must equal the one
        // written into room_master_table in createAllTables.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The columns, types and NOT NULL flags must match onValidateSchema exactly, or
                // every open fails validation.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `stats` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `m_type` INTEGER NOT NULL, `level` INTEGER NOT NULL, `year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `score` INTEGER NOT NULL, `step` INTEGER NOT NULL, `time` INTEGER NOT NULL, `completion` INTEGER NOT NULL, `r_c_limit` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Room keeps the identity hash in the fixed row 42, and INSERT OR REPLACE keeps
                // that table to a single row.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8d97b985b03a277e42a4787dc33a21c4')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Runs on destructive migration. Registered callbacks are told only after the
                // table is gone, so they see a database without `stats`.
                _db.execSQL("DROP TABLE IF EXISTS `stats`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored before the tracker is set up and before callbacks run, so
                // both work against the opened database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Runs before any migration step is applied.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // There is one entry per column, 11 in all. id is nullable with primary-key
                // position 1. Every other column is NOT NULL with position 0, meaning it is not
                // part of the key.
                final HashMap<String, TableInfo.Column> _columnsStats = new HashMap<String, TableInfo.Column>(11);
                _columnsStats.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStats.put("m_type", new TableInfo.Column("m_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStats.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStats.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStats.put("month", new TableInfo.Column("month", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStats.put("day", new TableInfo.Column("day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStats.put("score", new TableInfo.Column("score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStats.put("step", new TableInfo.Column("step", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStats.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStats.put("completion", new TableInfo.Column("completion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStats.put("r_c_limit", new TableInfo.Column("r_c_limit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // No foreign keys or indices are expected, so an index added to the existing table
                // would also fail this check.
                final TableInfo _infoStats = new TableInfo("stats", _columnsStats, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingStats = TableInfo.read(_db, "stats");
                // On a mismatch the result is false, and its message carries both the expected and
                // the found schema to explain the failure.
                if (!_infoStats.equals(_existingStats)) {
                    return new RoomOpenHelper.ValidationResult(false, "stats(com.valdaza.features.domain.model.database.Stats).\n"
                            + " Expected:\n" + _infoStats + "\n"
                            + " Found:\n" + _existingStats);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "8d97b985b03a277e42a4787dc33a21c4", "8d97b985b03a277e42a4787dc33a21c4");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // With no shadow tables and no views, change notifications cover the stats table alone.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0), "stats");
    }

    @Override
    public void clearAllTables() {
        // Calling this on the main thread throws before anything is deleted.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The transaction is opened through the database object, not on _db directly, so
            // Room's own bookkeeping sees it.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `stats`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // These steps run whether or not the delete succeeded. The FULL checkpoint writes
            // pending WAL pages into the main file. VACUUM then shrinks the file, but only when no
            // outer transaction is still open, since SQLite refuses VACUUM inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public StatsStore statsDao() {
        // Once the store exists it is returned without taking the lock.
        if (_statsStore != null) {
            return _statsStore;
        }
        synchronized (this) {
            // The check is repeated under the lock, so two threads that both passed the first
            // check still create only one store.
            if (_statsStore == null) {
                _statsStore = new StatsStore(this);
            }
            return _statsStore;
        }
    }
}
