package com.inmobi.media;

/**
 * Stand-in for InMobi's internal class t1_2 (the SDK is not served here): only the calls that the
 * R8-merged runners in app/dispatch and ads/touch name; each does nothing.
 */
public class t1_2 {
    public static void a(t1_2 t, u1_2 u) {
    }
}
