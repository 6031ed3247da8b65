package com.inmobi.media;

/**
 * Stand-in for InMobi's internal class o6_2 (the SDK is not served here): only the calls that the
 * R8-merged runners in app/dispatch and ads/touch name; each does nothing.
 */
public class o6_2 {
    public static boolean a(o6_2 t, android.view.View v, int code, android.view.KeyEvent e) {
        return false;
    }
}
