package views

import android.view.ViewGroup
import android.widget.FrameLayout
import com.tomergoldst.tooltips.ToolTip
import com.tomergoldst.tooltips.ToolTipsManager

/**
 * The add-row tooltip of the board screen: the tip is built on [rootLayout] next to [anchorView]
 * and shown by the tooltips library's [tipsManager].
 */
class ToolTipView(val rootLayout: ViewGroup, val anchorView: FrameLayout) {

    val tipsManager = ToolTipsManager()

    /** The last tip's settings; set before each show. */
    lateinit var toolTip: ToolTip.Builder

    /** Set once a tip has been asked for; it is not cleared when the player dismisses the tip. */
    var isTipShown = false
}
