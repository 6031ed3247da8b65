/*
 * Runnable that defers one of ten single-argument calls, chosen by mode, on a target stored as
 * Object and cast per branch. Most branches pass the target to a static method on an SDK class;
 * mode 7 instead scrolls the game board. A target whose type does not match its mode fails with a
 * ClassCastException only when run executes, not at construction.
 */
package app.dispatch;

import android.view.View;
import android.widget.ScrollView;

import com.inmobi.media.f_2;
import com.inmobi.media.gc;
import com.inmobi.media.v6_2;
import com.inmobi.media.x0_2;
import com.inmobi.media.yb;
import com.inmobi.media.z1_2;
import com.inmobi.media.z2_2;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.inmobi.unifiedId.InMobiUnifiedIdService;
import com.inmobi.unifiedId.InMobiUserDataModel;
import com.valdaza.BoardActivity;
import com.vungle.ads.internal.util.h_2;

public final class MultiTaskRunner implements Runnable {
    public final int mode;
    public final Object target;

    public MultiTaskRunner(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                v6_2.a((gc) target);
                return;
            // Modes 1 and 2 both call into x0_2, with a String in mode 1 and an f_2 in mode 2.
            case 1:
                x0_2.c((String) target);
                return;
            case 2:
                x0_2.b((f_2) target);
                return;
            case 3:
                yb.a((yb) target);
                return;
            case 4:
                z2_2.b((z1_2) target);
                return;
            // Modes 5 and 6 both go to the unified id service, one with a user data model and the
            // other with a callback interface.
            case 5:
                InMobiUnifiedIdService.a((InMobiUserDataModel) target);
                return;
            case 6:
                InMobiUnifiedIdService.b((InMobiUnifiedIdInterface) target);
                return;
            case 7:
                {
                    // Scroll the board to its bottom
                    BoardActivity activity = (BoardActivity) target;
                    ScrollView scrollView = activity.boardScrollView;
                    // Scrolls to the bottom edge of the content as it is laid out when this runs.
                    scrollView.fullScroll(View.FOCUS_DOWN);
                    return;
                }
            case 8:
                u7.b_2.a((u7.b_2) target);
                return;
            default:
                h_2.a((h_2) target);
                return;
        }
    }
}
