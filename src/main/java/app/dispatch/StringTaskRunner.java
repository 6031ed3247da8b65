/*
 * Runnable that passes a p5_2 target and one string to p5_2.b in mode 0, to p5_2.a in mode 1, or
 * to p5_2.c for any other mode.
 */
package app.dispatch;

import com.inmobi.media.p5_2;

public final class StringTaskRunner implements Runnable {
    public final int mode;
    public final p5_2 target;
    public final String text;

    public StringTaskRunner(p5_2 target, String text, int mode) {
        this.mode = mode;
        this.target = target;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                p5_2.b(target, text);
                return;
            case 1:
                p5_2.a(target, text);
                return;
            default:
                p5_2.c(target, text);
                return;
        }
    }
}
