package formatting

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
}
