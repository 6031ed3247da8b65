/*
 * Runnable that carries a target and a byte. Mode 0 treats the target as gb and calls gb.a; any
 * other mode casts it to k0_2 and calls k0_2.c.a.
 */
package app.dispatch;

import com.inmobi.media.gb;
import com.inmobi.media.k0_2;

public final class ByteTaskRunner implements Runnable {
    public final int mode;
    public final Object target;
    public final byte value;

    public ByteTaskRunner(Object target, byte value, int mode) {
        this.mode = mode;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        // The cast happens only here, so a target that does not match its mode fails at run time
        // rather than in the constructor.
        switch (mode) {
            case 0:
                gb.a((gb) target, value);
                return;
            default:
                k0_2.c.a((k0_2) target, value);
                return;
        }
    }
}
