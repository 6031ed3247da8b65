/*
 * Writes one Stats object through the store's database inside a transaction and returns Unit.
 * call() always delegates to writeStats, which uses the store's insertion adapter for kind 0 and
 * the store's statement adapter for every other kind.
 */
package app.database.stats;

import com.valdaza.features.domain.model.database.Stats;

import kotlin.Unit;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class StatsWriteTask implements Callable<Object> {

    public final StatsStore store;
    public final Stats stats;
    public final int kind;

    public StatsWriteTask(StatsStore store, Stats stats, int kind) {
        this.kind = kind;
        this.store = store;
        this.stats = stats;
    }

    // Kind 0 goes through the insertion adapter; any other kind binds and runs the adapter's own statement.
    public Unit writeStats() {
        switch (this.kind) {
            case 0:
                // setTransactionSuccessful is reached only when insert returns normally; if insert
                // throws, endTransaction in the finally rolls the write back.
                this.store.__db.beginTransaction();
                try {
                    store.insertionAdapter.insert(stats);
                    this.store.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    this.store.__db.endTransaction();
                }
            default:
                this.store.__db.beginTransaction();
                try {
                    final SupportSQLiteStatement _stmt = this.store.adapter.acquire();
                    try {
                        this.store.adapter.bind(_stmt, stats);
                        _stmt.executeUpdateDelete();
                    } finally {
                        // Released before the commit, so the pooled statement is returned even
                        // when binding or execution throws; the affected-row count from
                        // executeUpdateDelete is discarded.
                        this.store.adapter.release(_stmt);
                    }
                    this.store.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    this.store.__db.endTransaction();
                }
        }
    }

    @Override
    public Object call() {
        switch (this.kind) {
            // The default label and case 1 share one body, so every kind, including 0, reaches
            // writeStats.
            default:
            case 1:
                writeStats();
                break;
        }
        return Unit.INSTANCE;
    }

}
