/*
 * Routes each touch event on a view to one of four static handlers on the ad activity, chosen by a
 * fixed kind, and returns that handler's result as the touch-consumed flag.
 */
package ads.touch;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.ads.rendering.InMobiAdActivity;

public final class AdActivityTouchListener implements View.OnTouchListener {
    // Selects which of the activity's touch handlers is called.
    public final int kind;
    public final InMobiAdActivity activity;

    public AdActivityTouchListener(InMobiAdActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        int kind = this.kind;
        InMobiAdActivity host = this.activity;
        // Kinds 0, 1 and 2 pick b, c and d; any other value, negative ones included, falls through
        // to a.
        switch (kind) {
            case 0:
                return InMobiAdActivity.b(host, v, motionEvent);
            case 1:
                return InMobiAdActivity.c(host, v, motionEvent);
            case 2:
                return InMobiAdActivity.d(host, v, motionEvent);
            default:
                return InMobiAdActivity.a(host, v, motionEvent);
        }
    }
}
