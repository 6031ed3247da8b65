package com.inmobi.media;

/**
 * Stand-in for InMobi's internal class a4_2 (the SDK is not served here): only the calls that the
 * R8-merged runners in app/dispatch and ads/touch name; each does nothing.
 */
public class a4_2 {
    public static void a(a4_2 t, mb m, boolean f) {
    }
}
