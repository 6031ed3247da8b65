package com.vungle.ads.internal.util;

/**
 * Stand-in for Vungle's internal class h_2 (the SDK is not served here): only the calls that the
 * R8-merged runners in app/dispatch and ads/touch name; each does nothing.
 */
public class h_2 {
    public static void a(h_2 t) {
    }
}
