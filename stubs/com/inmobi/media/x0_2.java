package com.inmobi.media;

/**
 * Stand-in for InMobi's internal class x0_2 (the SDK is not served here): only the calls that the
 * R8-merged runners in app/dispatch and ads/touch name; each does nothing.
 */
public class x0_2 {
    public static void b(f_2 f, String s) {
    }

    public static void c(String s) {
    }

    public static void b(f_2 f) {
    }
}
