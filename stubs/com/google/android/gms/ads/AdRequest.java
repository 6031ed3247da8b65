package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdRequest: a request without targeting. */
public final class AdRequest {

    public static final int ERROR_CODE_NO_FILL = 3;

    /**
     * Not in the real SDK, for tests only: while true, rewarded and rewarded-interstitial loads
     * fail with no fill. False unless a test sets it, so loads succeed.
     */
    public static boolean loadsFail;

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
