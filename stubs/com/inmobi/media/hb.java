package com.inmobi.media;

/**
 * Stand-in for InMobi's internal class hb (the SDK is not served here): only the calls that the
 * R8-merged runners in app/dispatch and ads/touch name; each does nothing.
 */
public class hb {
    public static void a(java.util.HashMap m) {
    }

    public static void b(java.util.HashMap m) {
    }
}
