/*
 * Runnable that calls one of three static y7_2 methods on the stored target: D for mode 0, y for
 * mode 1 and A for any other.
 */
package app.dispatch;

import com.inmobi.media.y7_2;

public final class Y7TaskRunner implements Runnable {
    public final int mode;
    public final y7_2 target;

    public Y7TaskRunner(y7_2 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        // Modes outside 0 and 1, including negatives, all take the A branch.
        switch (mode) {
            case 0:
                y7_2.D(target);
                return;
            case 1:
                y7_2.y(target);
                return;
            default:
                y7_2.A(target);
                return;
        }
    }
}
