package t4;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Migrations of StatsDatabase (now version 2). Version 1 is taken to be the same stats table
 * without the row control limit column; existing rows get 0 there.
 */
public final class DelayHelper {

    public static final Migration migration = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `stats` ADD COLUMN `r_c_limit` INTEGER NOT NULL DEFAULT 0");
        }
    };

    private DelayHelper() {
    }
}
