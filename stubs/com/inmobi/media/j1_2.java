package com.inmobi.media;

/**
 * Stand-in for InMobi's internal class j1_2 (the SDK is not served here): only the calls that the
 * R8-merged runners in app/dispatch and ads/touch name; each does nothing.
 */
public class j1_2 {
    public static void b(j1_2 t) {
    }

    public static void c(j1_2 t) {
    }

    public static void d(j1_2 t) {
    }

    public static void e(j1_2 t) {
    }

    public static void f(j1_2 t) {
    }

    public static void g(j1_2 t) {
    }
}
