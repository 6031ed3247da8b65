package formatting

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.valdaza.features.domain.model.intermediate.MyDate
import java.util.Calendar

object DelayHelper {

    /** [seconds] as mm:ss, e.g. 75 gives "01:15". */
    @JvmStatic
    fun timeText(seconds: Int): String = "%02d:%02d".format(seconds / 60, seconds % 60)

    /** Today's date. */
    @JvmStatic
    fun today(): MyDate = Calendar.getInstance().let {
        MyDate(it.get(Calendar.DAY_OF_MONTH), it.get(Calendar.MONTH) + 1, it.get(Calendar.YEAR))
    }

    /** Runs [action] on the main thread after a second. */
    @JvmStatic
    fun runDelayed(activity: Activity, action: () -> Unit) {
        Handler(Looper.getMainLooper()).postDelayed(action, 1000L)
    }
}
