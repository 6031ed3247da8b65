package com.inmobi.sdk;

import org.json.JSONObject;

/** Stand-in for InMobi's InMobiSdk (the SDK is not served here): it is never initialized. */
public final class InMobiSdk {

    public static final String IM_GDPR_CONSENT_AVAILABLE = "gdpr_consent_available";

    private InMobiSdk() {
    }

    public static boolean isSDKInitialized() {
        return false;
    }

    public static void updateGDPRConsent(JSONObject consentObject) {
    }

    /** R8-outlined internal call that app/dispatch/MultiTargetRunner makes; does nothing. */
    public static void c(SdkInitializationListener listener, String error) {
    }
}
