/*
 * Runnable that calls e0_2.a with a target, a delay, a flag and a d0_2 value. The mode chooses
 * between the Activity and View overloads.
 */
package app.dispatch;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.inmobi.media.d0_2;
import com.inmobi.media.e0_2;

public final class VisibilityCallbackRunner implements Runnable {

    public final int mode;
    public final e0_2 target;
    public final long delay;
    /**
     * Typed as KeyEvent.Callback because both Activity and View implement that interface, so one
     * field can hold either.
     */
    public final KeyEvent.Callback callback;
    public final boolean flag;
    public final d0_2 config;

    public VisibilityCallbackRunner(
            e0_2 target,
            KeyEvent.Callback callback,
            long delay,
            boolean flag,
            d0_2 config,
            int mode) {
        this.mode = mode;
        this.target = target;
        this.callback = callback;
        this.delay = delay;
        this.flag = flag;
        this.config = config;
    }

    @Override
    public final void run() {
        // Mode 0 casts callback to Activity and any other mode casts it to View. That static cast
        // decides which e0_2.a overload is bound at compile time.
        switch (mode) {
            case 0:
                e0_2.a(target, (Activity) callback, delay, flag, config);
                return;
            default:
                e0_2.a(target, (View) callback, delay, flag, config);
                return;
        }
    }
}
