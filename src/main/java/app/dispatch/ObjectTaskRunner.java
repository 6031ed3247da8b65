/*
 * Runnable that calls one of three single-argument p5_2 methods on the stored target: a for mode
 * 0, c for mode 1 and b for any other. Sibling runners call overloads with the same names that
 * take more arguments.
 */
package app.dispatch;

import com.inmobi.media.p5_2;

public final class ObjectTaskRunner implements Runnable {
    public final int mode;
    public final p5_2 target;

    public ObjectTaskRunner(p5_2 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                p5_2.a(target);
                return;
            case 1:
                p5_2.c(target);
                return;
            default:
                p5_2.b(target);
                return;
        }
    }
}
