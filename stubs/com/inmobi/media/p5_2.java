package com.inmobi.media;

/**
 * Stand-in for InMobi's internal class p5_2 (the SDK is not served here): only the calls that the
 * R8-merged runners in app/dispatch and ads/touch name; each does nothing.
 */
public class p5_2 {
    public static void a(p5_2 t, boolean f, String s) {
    }

    public static void b(p5_2 t, boolean f, String s) {
    }

    public static void a(p5_2 t, String s1, String s2) {
    }

    public static void b(p5_2 t, String s1, String s2) {
    }

    public static void c(p5_2 t, String s1, String s2) {
    }

    public static void d(p5_2 t, String s1, String s2) {
    }

    public static void e(p5_2 t, String s1, String s2) {
    }

    public static void a(p5_2 t, String s) {
    }

    public static void b(p5_2 t, String s) {
    }

    public static void c(p5_2 t, String s) {
    }

    public static void a(p5_2 t) {
    }

    public static void b(p5_2 t) {
    }

    public static void c(p5_2 t) {
    }
}
