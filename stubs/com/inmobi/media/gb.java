package com.inmobi.media;

/**
 * Stand-in for InMobi's internal class gb (the SDK is not served here): only the calls that the
 * R8-merged runners in app/dispatch and ads/touch name; each does nothing.
 */
public class gb {
    public static void a(gb t, byte b) {
    }
}
