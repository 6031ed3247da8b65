package com.inmobi.media;

/**
 * Stand-in for InMobi's internal class f2_2 (the SDK is not served here): only the calls that the
 * R8-merged runners in app/dispatch and ads/touch name; each does nothing.
 */
public class f2_2 {
    public static void b(String s, boolean f, s1_2 x) {
    }

    public static void d(String s, boolean f, s1_2 x) {
    }
}
