/*
 * Runnable that holds only a WeakReference and hands it to i7_2.b in mode 0 or to i7_2.a
 * otherwise. The referent may already be cleared by the time run executes.
 */
package app.dispatch;

import com.inmobi.media.i7_2;

import java.lang.ref.WeakReference;

public final class WeakRefTaskRunner implements Runnable {
    public final int mode;
    public final WeakReference ref;

    public WeakRefTaskRunner(WeakReference ref, int mode) {
        this.mode = mode;
        this.ref = ref;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                i7_2.b(ref);
                return;
            default:
                i7_2.a(ref);
                return;
        }
    }
}
