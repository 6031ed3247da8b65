package t4;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import com.valdaza.features.domain.model.intermediate.MyDate;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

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

    /** A stored date as day/month/year, e.g. 02/05/2024. */
    public static String formatDate(MyDate date) {
        return String.format(Locale.US, "%02d/%02d/%d", date.getDay(), date.getMonth(), date.getYear());
    }

    /** Seconds as minutes:seconds, e.g. 125 gives 02:05. */
    public static String timeText(int seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** Runs action on the main thread after a second. */
    public static void runDelayed(Activity activity, Function0<Unit> action) {
        new Handler(Looper.getMainLooper()).postDelayed(action::invoke, 1000L);
    }

    private DelayHelper() {
    }
}
