package com.inmobi.ads;

/**
 * Stand-in for InMobi's internal class AdMetaInfo (the SDK is not served here): only a type that the
 * R8-merged runners in app/dispatch and ads/touch name.
 */
public class AdMetaInfo {
}
