/*
 * Runs one Room query against the store's database and maps its first row to a result object,
 * chosen by the kind given at construction. call() dispatches on kind either to a named-column
 * read that builds a Stats or to a positional read that builds a StatsCalculated. Both paths close
 * the cursor and release the query when they finish, so a task's query is released after its first
 * run.
 */
package app.database.stats;

import android.database.Cursor;

import com.valdaza.features.domain.model.database.Stats;
import com.valdaza.features.domain.model.intermediate.StatsCalculated;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class StatsQueryTask implements Callable<Object> {

    public final StatsStore store;
    public final RoomSQLiteQuery query;
    /**
     * Selects which read call() performs; it is fixed at construction.
     */
    public final int kind;

    public StatsQueryTask(StatsStore store, RoomSQLiteQuery query, int param) {
        this.kind = param;
        this.store = store;
        this.query = query;
    }

    /**
     * Reads only the first row, so any further rows are ignored, and an empty result yields null.
     * The query must select every column named below.
     */
    public Stats queryStats() {
        final Cursor _cursor = DBUtil.query(this.store.__db, this.query, false, null);
        try {
            // Indices are resolved by name before the cursor moves, so a result that lacks any of
            // these columns throws here instead of building a partial Stats.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfMType = CursorUtil.getColumnIndexOrThrow(_cursor, "m_type");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
            final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
            final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
            final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
            final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfCompletion = CursorUtil.getColumnIndexOrThrow(_cursor, "completion");
            final int _cursorIndexOfRCLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "r_c_limit");
            final Stats _result;
            if (_cursor.moveToFirst()) {
                final Integer _tmpId;
                // The id is the only column checked for SQL NULL, which becomes a null Integer;
                // the remaining columns are read with getInt and no null check.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                final int _tmpMType;
                _tmpMType = _cursor.getInt(_cursorIndexOfMType);
                final int _tmpLevel;
                _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                final int _tmpYear;
                _tmpYear = _cursor.getInt(_cursorIndexOfYear);
                final int _tmpMonth;
                _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
                final int _tmpDay;
                _tmpDay = _cursor.getInt(_cursorIndexOfDay);
                final int _tmpScore;
                _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                final int _tmpStep;
                _tmpStep = _cursor.getInt(_cursorIndexOfStep);
                final int _tmpTime;
                _tmpTime = _cursor.getInt(_cursorIndexOfTime);
                final int _tmpCompletion;
                _tmpCompletion = _cursor.getInt(_cursorIndexOfCompletion);
                final int _tmpRCLimit;
                _tmpRCLimit = _cursor.getInt(_cursorIndexOfRCLimit);
                // The argument order must match Stats' constructor order; swapping year, month and
                // day would still compile, because all three are ints, but would store wrong
                // values.
                _result = new Stats(_tmpId,_tmpMType,_tmpLevel,_tmpYear,_tmpMonth,_tmpDay,_tmpScore,_tmpStep,_tmpTime,_tmpCompletion,_tmpRCLimit);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            query.release();
        }
    }

    // The aggregated columns are read by position.
    private StatsCalculated calculate() {
        final Cursor _cursor = DBUtil.query(this.store.__db, this.query, false, null);
        try {
            final StatsCalculated _result;
            // Positions 0 to 9 must follow the select list's order; for example, column 3 becomes
            // the average time and column 7 the total bonus, each read as an int.
            if (_cursor.moveToFirst()) {
                final int _tmpTotalCompletion;
                _tmpTotalCompletion = _cursor.getInt(0);
                final int _tmpMaxTime;
                _tmpMaxTime = _cursor.getInt(1);
                final int _tmpMinTime;
                _tmpMinTime = _cursor.getInt(2);
                final int _tmpAverageTime;
                _tmpAverageTime = _cursor.getInt(3);
                final int _tmpTotalTime;
                _tmpTotalTime = _cursor.getInt(4);
                final int _tmpAverageScore;
                _tmpAverageScore = _cursor.getInt(5);
                final int _tmpTotalScore;
                _tmpTotalScore = _cursor.getInt(6);
                final int _tmpTotalBonus;
                _tmpTotalBonus = _cursor.getInt(7);
                final int _tmpAverageBonus;
                _tmpAverageBonus = _cursor.getInt(8);
                final int _tmpAverageStreak;
                _tmpAverageStreak = _cursor.getInt(9);
                _result = new StatsCalculated(_tmpTotalCompletion,_tmpMaxTime,_tmpMinTime,_tmpAverageTime,_tmpTotalTime,_tmpAverageScore,_tmpTotalScore,_tmpTotalBonus,_tmpAverageBonus,_tmpAverageStreak);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            query.release();
        }
    }

    // Kinds 0 and 1 read a single stats row; any other kind reads the aggregated values.
    @Override
    public Object call() {
        // Returns Object so one Callable type can carry both kinds of result; a caller must cast
        // according to the kind it passed.
        switch (this.kind) {
            case 0:
                return this.queryStats();
            case 1:
                return this.queryStats();
            default:
                return this.calculate();
        }
    }

}
