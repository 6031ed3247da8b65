package com.inmobi.media;

/**
 * Stand-in for InMobi's internal class m3_2 (the SDK is not served here): only the calls that the
 * R8-merged runners in app/dispatch and ads/touch name; each does nothing.
 */
public class m3_2 {
    public static void a(android.view.WindowInsets i, android.content.Context c) {
    }
}
