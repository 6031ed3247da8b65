package com.inmobi.media;

/**
 * Stand-in for InMobi's internal class y7_2 (the SDK is not served here): only the calls that the
 * R8-merged runners in app/dispatch and ads/touch name; each does nothing.
 */
public class y7_2 {
    public static void z(y7_2 t, com.inmobi.ads.AdMetaInfo i) {
    }

    public static void C(y7_2 t, com.inmobi.ads.AdMetaInfo i) {
    }

    public static void D(y7_2 t) {
    }

    public static void y(y7_2 t) {
    }

    public static void A(y7_2 t) {
    }
}
