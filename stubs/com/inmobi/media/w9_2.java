package com.inmobi.media;

/**
 * Stand-in for InMobi's internal class w9_2 (the SDK is not served here): only the calls that the
 * R8-merged runners in app/dispatch and ads/touch name; each does nothing.
 */
public class w9_2 {
    public static void a(w9_2 t, String s) {
    }

    public static void a(w9_2 t) {
    }

    public static void b(w9_2 t) {
    }

    public static final class h {
        public static void a(android.webkit.GeolocationPermissions.Callback c, String origin, android.content.DialogInterface d, int which) {
        }

        public static void b(android.webkit.GeolocationPermissions.Callback c, String origin, android.content.DialogInterface d, int which) {
        }

        public static void a(android.webkit.JsResult r, android.content.DialogInterface d, int which) {
        }

        public static void b(android.webkit.JsResult r, android.content.DialogInterface d, int which) {
        }

        public static void c(android.webkit.JsResult r, android.content.DialogInterface d, int which) {
        }

        public static boolean a(h t, android.view.View v, int code, android.view.KeyEvent e) {
            return false;
        }
    }
}
