package com.inmobi.media;

/**
 * Stand-in for InMobi's internal class yb (the SDK is not served here): only the calls that the
 * R8-merged runners in app/dispatch and ads/touch name; each does nothing.
 */
public class yb {
    public static void a(yb t) {
    }
}
