/*
 * Runnable that calls one of four static n5_2 methods on the stored target.
 */
package app.dispatch;

import com.inmobi.media.n5_2;

public final class N5TaskRunner implements Runnable {
    public final int mode;
    public final n5_2 target;

    public N5TaskRunner(n5_2 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        // The mapping is 0 to c, 1 to e and 2 to b, and any other mode to d.
        switch (mode) {
            case 0:
                n5_2.c(target);
                return;
            case 1:
                n5_2.e(target);
                return;
            case 2:
                n5_2.b(target);
                return;
            default:
                n5_2.d(target);
                return;
        }
    }
}
