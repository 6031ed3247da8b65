/*
 * Key listener whose onKey return value comes straight from the chosen handler, so that handler
 * decides whether the key event is consumed.
 */
package app.dispatch;

import android.view.KeyEvent;
import android.view.View;

import com.inmobi.media.o6_2;
import com.inmobi.media.w9_2.h;

/** Key listener that forwards to the handler selected by {@link #mode}. */
public final class KeyEventRouter implements View.OnKeyListener {
    public final int mode;
    public final Object target;

    public KeyEventRouter(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Mode 0 casts target to o6_2 and every other mode casts it to h, so a mode that does not
        // match the target's type throws ClassCastException on the first key.
        switch (mode) {
            case 0:
                return o6_2.a((o6_2) target, view, i, keyEvent);
            default:
                return h.a((h) target, view, i, keyEvent);
        }
    }
}
