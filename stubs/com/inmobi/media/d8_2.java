package com.inmobi.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

/**
 * Stand-in for InMobi's internal video view d8_2 (the SDK is not served here): only the call that
 * app/dispatch/VideoSizeChangeHandler makes; it does nothing.
 */
public class d8_2 extends View {
    public d8_2(Context context) {
        super(context);
    }

    public static void c(d8_2 t, MediaPlayer player, int width, int height) {
    }
}
