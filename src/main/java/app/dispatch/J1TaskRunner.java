/*
 * Runnable that runs one of six static j1_2 methods on a stored target, selected by mode.
 */
package app.dispatch;

import com.inmobi.media.j1_2;

public final class J1TaskRunner implements Runnable {
    public final int mode;
    public final j1_2 target;

    public J1TaskRunner(j1_2 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        // The mapping is 0 to d, 1 to c, 2 to g, 3 to e and 4 to f; any other value, including
        // negatives, runs b.
        switch (mode) {
            case 0:
                j1_2.d(target);
                return;
            case 1:
                j1_2.c(target);
                return;
            case 2:
                j1_2.g(target);
                return;
            case 3:
                j1_2.e(target);
                return;
            case 4:
                j1_2.f(target);
                return;
            default:
                j1_2.b(target);
                return;
        }
    }
}
