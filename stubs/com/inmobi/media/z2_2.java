package com.inmobi.media;

/**
 * Stand-in for InMobi's internal class z2_2 (the SDK is not served here): only the calls that the
 * R8-merged runners in app/dispatch and ads/touch name; each does nothing.
 */
public class z2_2 {
    public static void b(z1_2 z) {
    }
}
