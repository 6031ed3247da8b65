package com.inmobi.media;

/**
 * Stand-in for InMobi's internal class q6_2 (the SDK is not served here): only the calls that the
 * R8-merged runners in app/dispatch and ads/touch name; each does nothing.
 */
public class q6_2 {
    public static void a(q6_2 t) {
    }

    public static void b(q6_2 t) {
    }

    public static void d(q6_2 t) {
    }

    public static void e(q6_2 t) {
    }
}
