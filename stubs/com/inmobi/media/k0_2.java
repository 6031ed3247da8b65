package com.inmobi.media;

/**
 * Stand-in for InMobi's internal class k0_2 (the SDK is not served here): only the call
 * k0_2.c.a(k0_2, byte) that app/dispatch/ByteTaskRunner makes; it does nothing.
 */
public class k0_2 {
    public static class c {
        public static void a(k0_2 t, byte b) {
        }
    }
}
