/*
 * Runnable that calls one of four static q6_2 methods on the stored target.
 */
package app.dispatch;

import com.inmobi.media.q6_2;

public final class Q6TaskRunner implements Runnable {
    public final int mode;
    public final q6_2 target;

    public Q6TaskRunner(q6_2 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        // The mapping is 0 to b, 1 to d and 2 to a, and any other mode, including negatives, to e.
        switch (mode) {
            case 0:
                q6_2.b(target);
                return;
            case 1:
                q6_2.d(target);
                return;
            case 2:
                q6_2.a(target);
                return;
            default:
                q6_2.e(target);
                return;
        }
    }
}
