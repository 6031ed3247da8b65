package com.inmobi.ads.rendering;

/**
 * Stand-in for InMobi's internal class InMobiAdActivity (the SDK is not served here): only the calls that the
 * R8-merged runners in app/dispatch and ads/touch name; each does nothing.
 */
public class InMobiAdActivity {
    public static boolean a(InMobiAdActivity t, android.view.View v, android.view.MotionEvent e) {
        return false;
    }

    public static boolean b(InMobiAdActivity t, android.view.View v, android.view.MotionEvent e) {
        return false;
    }

    public static boolean c(InMobiAdActivity t, android.view.View v, android.view.MotionEvent e) {
        return false;
    }

    public static boolean d(InMobiAdActivity t, android.view.View v, android.view.MotionEvent e) {
        return false;
    }
}
