package com.inmobi.media;

/**
 * Stand-in for InMobi's internal class q0_2 (the SDK is not served here): only the calls that the
 * R8-merged runners in app/dispatch and ads/touch name; each does nothing.
 */
public class q0_2 {
    public static void a(a7_2.a_2 t, android.view.View v, android.animation.ValueAnimator a) {
    }

    public static void b(a7_2.a_2 t, android.view.View v, android.animation.ValueAnimator a) {
    }
}
