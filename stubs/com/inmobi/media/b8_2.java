package com.inmobi.media;

/**
 * Stand-in for InMobi's internal class b8_2 (the SDK is not served here): only a type that the
 * R8-merged runners in app/dispatch and ads/touch name.
 */
public class b8_2 {
}
