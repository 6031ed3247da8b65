/*
 * Reads and writes the stats table with Room statements that StatsWriteTask and StatsQueryTask
 * execute synchronously on the calling thread. The constructor builds an insert-or-replace adapter
 * and an update-by-id adapter over the same RoomDatabase, and both bind the eleven columns through
 * bindColumns, so the column list in each SQL string must stay in the order of positions 1 to 11
 * there. Each query method acquires a RoomSQLiteQuery, binds its argument and casts what
 * StatsQueryTask returns to its own result type.
 */
package app.database.stats;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valdaza.features.domain.model.database.Stats;
import com.valdaza.features.domain.model.intermediate.StatsCalculated;

/**
 * The stats DAO in the form Room generates for it: StatsQueryTask and StatsWriteTask run its
 * statements on the calling thread.
 */
public final class StatsStore {

    public final RoomDatabase __db;
    // Insert or replace, so a row with a known id is overwritten in place.
    public final EntityInsertionAdapter<Stats> insertionAdapter;
    public final UpdateAdapter adapter;

    public StatsStore(RoomDatabase __db) {
        this.__db = __db;
        this.insertionAdapter = new EntityInsertionAdapter<Stats>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `stats` (`id`,`m_type`,`level`,`year`,`month`,`day`,`score`,`step`,`time`,`completion`,`r_c_limit`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Stats value) {
                bindColumns(stmt, value);
            }
        };
        this.adapter = new UpdateAdapter(__db);
    }

    /** Update by id; bind is public so that StatsWriteTask can run the statement itself. */
    public static final class UpdateAdapter extends EntityDeletionOrUpdateAdapter<Stats> {
        UpdateAdapter(RoomDatabase db) {
            super(db);
        }

        @Override
        public String createQuery() {
            return "UPDATE OR ABORT `stats` SET `id` = ?,`m_type` = ?,`level` = ?,`year` = ?,`month` = ?,`day` = ?,`score` = ?,`step` = ?,`time` = ?,`completion` = ?,`r_c_limit` = ? WHERE `id` = ?";
        }

        /**
         * The UPDATE has twelve placeholders: bindColumns fills the eleven SET values, then
         * position 12 is the WHERE id. A Stats with id 7 binds 7 at both 1 and 12, rewriting row 7
         * in place; with a null id the WHERE compares with NULL, which matches no row, so nothing
         * changes.
         */
        @Override
        public void bind(SupportSQLiteStatement stmt, Stats value) {
            bindColumns(stmt, value);
            if (value.getId() == null) {
                stmt.bindNull(12);
            } else {
                stmt.bindLong(12, value.getId());
            }
        }
    }

    static void bindColumns(SupportSQLiteStatement stmt, Stats value) {
        if (value.getId() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getMainType());
        stmt.bindLong(3, value.getLevel());
        stmt.bindLong(4, value.getYear());
        stmt.bindLong(5, value.getMonth());
        stmt.bindLong(6, value.getDay());
        stmt.bindLong(7, value.getScore());
        stmt.bindLong(8, value.getStep());
        stmt.bindLong(9, value.getTime());
        stmt.bindLong(10, value.getCompletion());
        stmt.bindLong(11, value.getRowControlLimit());
    }

    public void insert(Stats stats) {
        new StatsWriteTask(this, stats, 0).call();
    }

    public Stats getStats(int id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM stats WHERE id = ?", 1);
        // The id fills the single placeholder declared by the acquire count of 1.
        _statement.bindLong(1, id);
        return (Stats) new StatsQueryTask(this, _statement, 0).call();
    }

    public Stats getLatestStats() {
        // Takes the row with the highest id; the zero argument count means nothing is bound before
        // the task runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM stats ORDER BY id DESC LIMIT 1", 0);
        return (Stats) new StatsQueryTask(this, _statement, 1).call();
    }

    // Columns in StatsCalculated constructor order; StatsQueryTask reads them by position.
    public StatsCalculated calculateStats(int level) {
        // All aggregates cover only rows of the given level; when none match, COUNT gives 0 and
        // the other columns are NULL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(id), MAX(time), MIN(time), AVG(time), SUM(time), SUM(score), MIN(score), MAX(score), AVG(score), MAX(step) FROM stats WHERE level = ?", 1);
        _statement.bindLong(1, level);
        return (StatsCalculated) new StatsQueryTask(this, _statement, 2).call();
    }
}
