package com.inmobi.media;

/**
 * Stand-in for InMobi's internal class b0_2 (the SDK is not served here): only the calls that the
 * R8-merged runners in app/dispatch and ads/touch name; each does nothing.
 */
public class b0_2 {
    public static void a(q8.a_2 f) {
    }

    public static void c(q8.a_2 f) {
    }
}
