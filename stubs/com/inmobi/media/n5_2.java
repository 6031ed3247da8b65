package com.inmobi.media;

/**
 * Stand-in for InMobi's internal class n5_2 (the SDK is not served here): only the calls that the
 * R8-merged runners in app/dispatch and ads/touch name; each does nothing.
 */
public class n5_2 {
    public static void b(n5_2 t) {
    }

    public static void c(n5_2 t) {
    }

    public static void d(n5_2 t) {
    }

    public static void e(n5_2 t) {
    }
}
