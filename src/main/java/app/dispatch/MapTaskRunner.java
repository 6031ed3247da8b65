/*
 * Runnable holding a raw HashMap. On run it passes that same map object to hb.a in mode 0, or to
 * hb.b in any other mode.
 */
package app.dispatch;

import com.inmobi.media.hb;

import java.util.HashMap;

public final class MapTaskRunner implements Runnable {
    public final int mode;
    public final HashMap map;

    public MapTaskRunner(HashMap map, int mode) {
        this.mode = mode;
        this.map = map;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                hb.a(map);
                return;
            default:
                hb.b(map);
                return;
        }
    }
}
