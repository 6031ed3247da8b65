/*
 * Media player listener that forwards the player and the new video width and height to a handler
 * tied to the stored view, chosen by mode.
 */
package app.dispatch;

import android.media.MediaPlayer;
import android.view.View;

import com.inmobi.media.d8_2;
import com.inmobi.media.i6;

public final class VideoSizeChangeHandler implements MediaPlayer.OnVideoSizeChangedListener {
    public final int mode;
    public final View target;

    public VideoSizeChangeHandler(View target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int i, int i2) {
        // Mode 0 expects the view to be a d8_2 and any other mode an i6. The cast runs on every
        // size change, so a mismatch fails only when a change arrives.
        switch (mode) {
            case 0:
                d8_2.c((d8_2) target, mediaPlayer, i, i2);
                return;
            default:
                i6.a((i6) target, mediaPlayer, i, i2);
                return;
        }
    }
}
