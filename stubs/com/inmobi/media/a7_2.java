package com.inmobi.media;

/** Stand-in for InMobi's internal class a7_2 (the SDK is not served here): only its nested type a_2. */
public class a7_2 {
    public static class a_2 {
    }
}
