/*
 * Runnable that calls w9_2.b on the stored target when mode is 0, and w9_2.a for any other mode.
 */
package app.dispatch;

import com.inmobi.media.w9_2;

public final class W9TaskRunner implements Runnable {
    public final int mode;
    public final w9_2 target;

    public W9TaskRunner(w9_2 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                w9_2.b(target);
                return;
            default:
                w9_2.a(target);
                return;
        }
    }
}
