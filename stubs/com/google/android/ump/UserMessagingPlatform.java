package com.google.android.ump;

import android.app.Activity;

import consent.ConsentRunnable;

/**
 * Stand-in for the UMP SDK's UserMessagingPlatform: consent is not required here, so no form is
 * shown and the dismissed listener runs at once, as the SDK does when no form is needed.
 */
public final class UserMessagingPlatform {

    private UserMessagingPlatform() {
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentRunnable onConsentFormDismissed) {
        onConsentFormDismissed.initializeAds();
    }
}
