package com.inmobi.media;

/**
 * Stand-in for InMobi's internal class e0_2 (the SDK is not served here): only the calls that the
 * R8-merged runners in app/dispatch and ads/touch name; each does nothing.
 */
public class e0_2 {
    public static void a(e0_2 t, android.app.Activity a, long delay, boolean f, d0_2 d) {
    }

    public static void a(e0_2 t, android.view.View v, long delay, boolean f, d0_2 d) {
    }
}
