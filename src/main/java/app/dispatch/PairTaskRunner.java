/*
 * Runnable with two constructors. The four-argument one stores a string, a flag, an s1_2 value and
 * a mode for the f2_2 branches, while the a4_2 one fixes the mode with no extra value.
 */
package app.dispatch;

import com.inmobi.media.a4_2;
import com.inmobi.media.f2_2;
import com.inmobi.media.mb;
import com.inmobi.media.s1_2;

public final class PairTaskRunner implements Runnable {
    public final int mode;
    public final Object target;
    public final Object extra;
    public final boolean flag;

    public PairTaskRunner(a4_2 target, boolean flag) {
        // Mode 2 is not 0 or 1, so it lands in the default branch; this constructor therefore
        // always runs a4_2.a.
        this.mode = 2;
        this.target = target;
        // extra stays null here, so a4_2.a receives a null mb.
        this.extra = null;
        this.flag = flag;
    }

    @Override
    public final void run() {
        // Modes 0 and 1 pass identical arguments to f2_2.d and f2_2.b. The a4_2 call differs,
        // taking extra before flag.
        switch (mode) {
            case 0:
                f2_2.d((String) target, flag, (s1_2) extra);
                return;
            case 1:
                f2_2.b((String) target, flag, (s1_2) extra);
                return;
            default:
                a4_2.a((a4_2) target, (mb) extra, flag);
                return;
        }
    }

    public PairTaskRunner(String target, boolean flag, s1_2 extra, int mode) {
        this.mode = mode;
        this.target = target;
        this.flag = flag;
        this.extra = extra;
    }
}
