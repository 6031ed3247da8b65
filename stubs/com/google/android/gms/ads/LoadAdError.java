package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' LoadAdError, the error of a failed ad load. */
public class LoadAdError extends AdError {

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
