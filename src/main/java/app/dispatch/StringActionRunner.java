/*
 * Runnable that keeps a p5_2 target and two strings, and forwards all three to one of five p5_2
 * methods picked by mode.
 */
package app.dispatch;

import com.inmobi.media.p5_2;

public final class StringActionRunner implements Runnable {
    public final int mode;
    public final p5_2 target;
    public final String first;
    public final String second;

    public StringActionRunner(p5_2 target, String first, String second, int mode) {
        this.mode = mode;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Modes 0 to 3 select d, b, c and a, and any other value runs e. In every call first
        // precedes second, so swapping them at construction swaps them at the call.
        switch (mode) {
            case 0:
                p5_2.d(target, first, second);
                return;
            case 1:
                p5_2.b(target, first, second);
                return;
            case 2:
                p5_2.c(target, first, second);
                return;
            case 3:
                p5_2.a(target, first, second);
                return;
            default:
                p5_2.e(target, first, second);
                return;
        }
    }
}
