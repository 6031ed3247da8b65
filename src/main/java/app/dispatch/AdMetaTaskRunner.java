/*
 * Runnable that defers one of two static y7_2 calls, passing the stored target and ad metadata
 * together. The mode fixed at construction picks which call runs.
 */
package app.dispatch;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.y7_2;

public final class AdMetaTaskRunner implements Runnable {
    public final int mode;
    public final y7_2 target;
    public final AdMetaInfo info;

    public AdMetaTaskRunner(y7_2 target, AdMetaInfo info, int mode) {
        this.mode = mode;
        this.target = target;
        this.info = info;
    }

    @Override
    public final void run() {
        // Mode 0 calls z; any other value, not only 1, falls through to C.
        switch (mode) {
            case 0:
                y7_2.z(target, info);
                return;
            default:
                y7_2.C(target, info);
                return;
        }
    }
}
