package com.inmobi.media;

/**
 * Stand-in for InMobi's internal class i7_2 (the SDK is not served here): only the calls that the
 * R8-merged runners in app/dispatch and ads/touch name; each does nothing.
 */
public class i7_2 {
    public static void a(java.lang.ref.WeakReference r) {
    }

    public static void b(java.lang.ref.WeakReference r) {
    }

    public static void a(i7_2 target, w6_2 params, android.view.View view) {
    }
}
