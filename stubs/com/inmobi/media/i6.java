package com.inmobi.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

/**
 * Stand-in for InMobi's internal video view i6 (the SDK is not served here): only the call that
 * app/dispatch/VideoSizeChangeHandler makes; it does nothing.
 */
public class i6 extends View {
    public i6(Context context) {
        super(context);
    }

    public static void a(i6 t, MediaPlayer player, int width, int height) {
    }
}
