package com.vungle.ads.internal.ui;

/**
 * Stand-in for Vungle's internal class k_2 (the SDK is not served here): only the calls that the
 * R8-merged runners in app/dispatch and ads/touch name; each does nothing.
 */
public class k_2 {
    public static void b(k_2 t, android.webkit.WebView w) {
    }
}
