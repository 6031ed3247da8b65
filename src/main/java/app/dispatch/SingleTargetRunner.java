/*
 * Runnable that stores one a_2 value and passes it to b0_2.a when mode is 0, or to b0_2.c for any
 * other mode.
 */
package app.dispatch;

import com.inmobi.media.b0_2;

import q8.a_2;

public final class SingleTargetRunner implements Runnable {
    public final int mode;
    public final a_2 target;

    public SingleTargetRunner(a_2 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                b0_2.a(target);
                return;
            default:
                b0_2.c(target);
                return;
        }
    }
}
