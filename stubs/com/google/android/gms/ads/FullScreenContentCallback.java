package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' FullScreenContentCallback: the events of a full-screen ad. */
public class FullScreenContentCallback {

    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
