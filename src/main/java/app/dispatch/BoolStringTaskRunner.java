/*
 * Runnable that holds a p5_2 target with a boolean and a string. On run it passes all three to
 * p5_2.a when mode is 0, or to p5_2.b for any other mode.
 */
package app.dispatch;

import com.inmobi.media.p5_2;

public final class BoolStringTaskRunner implements Runnable {
    public final int mode;
    public final p5_2 target;
    public final boolean flag;
    public final String text;

    public BoolStringTaskRunner(p5_2 target, boolean flag, String text, int mode) {
        this.mode = mode;
        this.target = target;
        this.flag = flag;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                p5_2.a(target, flag, text);
                return;
            default:
                p5_2.b(target, flag, text);
                return;
        }
    }
}
